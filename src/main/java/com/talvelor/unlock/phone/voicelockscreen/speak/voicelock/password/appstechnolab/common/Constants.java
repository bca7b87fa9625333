/*
 * Holds app-wide shared values and helpers. These include font asset paths, Play Store URL
 * prefixes, key strings, mutable static lists and indexes shared between screens, two custom toast
 * helpers, and one static TextToSpeech engine. Speech works in two steps. initSpeech shuts down
 * any earlier engine, creates a new one and sets its language once the engine reports it is ready.
 * speaking then says text on whichever engine was created last. GetDeveloperName turns the
 * developer-name JSON stored in SharedPrefrencesData back into a list.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AppCenter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.DevloModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.Home;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.HomeExitModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.PackageNameImageClass;

import java.util.ArrayList;
import java.util.Locale;

public class Constants {

    /**
     * Asset paths under the assets folder, passed to Utills.SetCustomFontTypeface; the path must
     * match the file name exactly, including the spaces.
     */
    public static String gothamLight = "fonts/Gotham-Light.otf";
    public static String gothamBold = "fonts/Gotham Bold Regular.ttf";


  
    /**
     * Static mutable lists shared across the whole process; whatever one screen stores here is
     * what the others read.
     */
    public static ArrayList<HomeExitModel> HomeArrayList = new ArrayList<>();
    public static ArrayList<HomeExitModel> ExitArrayList = new ArrayList<>();

    public static ArrayList<Home> HomeApphubArrayList = new ArrayList<>();
    public static ArrayList<AppCenter> AppCenterArrayList = new ArrayList<>();

    /**
     * The app id is appended directly, as SliderAdapter does, to form a Play Store details link.
     */
    public static String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Uses the market scheme, so the publisher name appended after pub: is opened by an app that
     * handles market links.
     */
    public static String PLAYSTORE_DEVELOPER_URL ="market://search?q=pub:";


    public static String IS_BACK_LIST="isBackList";
    public static String IS_FIRSTIME="IS_FIRSTIME";

    public static String App_VERSION_CODE="app_version_code";
    public static String USER_DIALOG_UPDATE_TEXT="user_dialog_update_text";
    public static String GOOGLE_ID ="google_id";

    /**
     * -1 lies below every valid list index, so it cannot be mistaken for a real position.
     */
    public static int IndexMore = -1 ;

    public static String ShareAppsSortLink="https://share.example/app";


    public static  int Count=0;
    public static String FIRST_LNG="FIRST_LNG";
    public static String FIRST_CODE="FIRST_CODE";
    public static String SECOND_LNG="SECOND_LNG";
    public static String SECOND_CODE="SECOND_CODE";
    public static String CHECK_FROM="CHECK_FROM";
    public static String ONLINE_LNGF="ONLINE_LNGF";
    public static String ONLINE_LNGS="ONLINE_LNGS";
    public static String IS_DATABASED_SELECT="IS_DATABASED_SELECT";
    public static String ISFIRST_TIME="ISFIRST_TIME";
    public static String DATA_NAME="DATA_NAME";

    public static String TITLE="TITLE";
    public static String TITLE_DEC="TITLE_DEC";

    public static ArrayList<PackageNameImageClass> packageNameImages = new ArrayList<>();
    /**
     * Also starts at -1, below every valid list index.
     */
    public static int Index = -1;

    public static String DEVELOPER_NAME = "developer_name";

    public static String IS_ADS_DIALOG = "is_ad_dialog";
    public static String ADS_DIALOG_TIME = "ad_dialog_time";

    public static String IS_RAT_DIALOG = "is_rate_dialog";;
    public static String IS_USER_DIALOG = "is_user_dialog";
    public static String USER_DIALOG_TEXT = "user_dialog_text";
    public static String USER_DIALOG_URL = "user_dialog_url";
    public static String USER_DIALOG_BTN = "usr_dialog_btn";
    public static String RATE_TEXT_MESSAGE = "rate_text";

    public static String IS_PLAY_STORE = "is_play_store";
    public static String USER_DIALOG_IMG = "user_dialog_img";

    public static  int SHOWNUMBER = 2;


    /**
     * Builds a Toast with the customtoast layout instead of the default view and shows it briefly
     * near the bottom centre of the screen.
     */
    public static void ShowCustomToast(Activity activity,String message){
        //Getting the Layout Inflater Service from the system
        LayoutInflater li = activity.getLayoutInflater();
        //Inflating the Layout Resource file
        View layout = li.inflate(R.layout.customtoast,(ViewGroup)activity.findViewById(R.id.custom_toast_layout));
        //get the text view
        TextView text = (TextView)layout.findViewById(R.id.custom_toast_message);
        //setting the text
        text.setText(message);
        //Creating the Toast object
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The y offset of 100 is in pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setView(layout);//setting the view of custom toast layout
        toast.show();
    }

    /**
     * Same as ShowCustomToast except that it uses LENGTH_LONG and sits higher, 200 pixels above
     * the bottom.
     */
    public static void ShowCustomToastWordSantcance(Activity activity,String message){
        //Getting the Layout Inflater Service from the system
        LayoutInflater li = activity.getLayoutInflater();
        //Inflating the Layout Resource file
        View layout = li.inflate(R.layout.customtoast,(ViewGroup)activity.findViewById(R.id.custom_toast_layout));
        //get the text view
        TextView text = (TextView)layout.findViewById(R.id.custom_toast_message);
        //setting the text
        text.setText(message);
        //Creating the Toast object
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setView(layout);//setting the view of custom toast layout
        toast.show();
    }

    /**
     * Written only by the onInit callback inside initSpeech, and read by initSpeech's return.
     */
    private static boolean initialiseret;
    private static TextToSpeech textToSpeech;
    /**
     * initSpeech must have run first, or textToSpeech is still null. QUEUE_FLUSH drops anything
     * still queued or being spoken, so each call replaces the previous utterance.
     */
    public static void speaking(Activity activity,String text){
        textToSpeech.speak(text.trim(), TextToSpeech.QUEUE_FLUSH, null);
    }


    public static boolean initSpeech(Activity activity,String langua) {

        // Only a string of exactly one space falls back to "hi"; an empty string is passed on
        // unchanged to new Locale("").
        if (langua.equalsIgnoreCase(" ")) {
            langua= "hi";
        }
        // Copied into a final local so the anonymous listener can capture it.
        final String FinalLaung = langua;
        // Each call shuts down and replaces the engine that speaking uses.
        if (textToSpeech != null) textToSpeech.shutdown();
        textToSpeech = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    // The engine is only ready inside onInit, so the language can be set only here
                    // and not right after the constructor.
                    int result = textToSpeech.setLanguage(new Locale(FinalLaung));

                    // Either of these results leaves the flag false; any other result, such as
                    // LANG_AVAILABLE, sets it true.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.v("TTS", "The Language is not supported!");
                       initialiseret=false;
                    } else {
                        Log.v("TTS", "Language Supported.");
                        initialiseret=true;
                    }
                } else {
                    initialiseret=false;
                }
            }
        });

        // Initialisation is asynchronous, so this returns the state from any earlier initialisation
        return initialiseret;
    }

    /**
     * Reads the JSON saved under the key "DEV_NAME" and turns it into a list of DevloModel.
     */
    public static ArrayList<DevloModel> GetDeveloperName() {

        String json = SharedPrefrencesData.GETDENAME("DEV_NAME");

        // The anonymous TypeToken subclass keeps the element type, which erasure would otherwise
        // lose, so Gson builds DevloModel objects and not plain maps.
        ArrayList<DevloModel> moreApps = new Gson().fromJson(json, new TypeToken<ArrayList<DevloModel>>() {
        }.getType());

        return moreApps;
    }

}
