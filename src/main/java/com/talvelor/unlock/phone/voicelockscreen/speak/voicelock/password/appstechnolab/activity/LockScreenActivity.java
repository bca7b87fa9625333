/*
 * Shows a full-screen lock screen that unlocks on any one of four checks: a spoken phrase, a drawn
 * pattern, a four-digit PIN or a typed security answer, each compared with a value read from
 * SharedPrefrencesData. onCreate wires the pattern listener and reads the Sound flag, then init
 * loads the background, the hint and the clock, and sets up the buttons that switch between the
 * voice, pattern and PIN panels. Each successful check launches the home screen as a new task,
 * plays the unlock sound when Sound is 1, and finishes the activity. Window flags, key overrides
 * and onPause keep the screen in front while it is showing.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.LockApplication;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.SpinnerAdapters;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.ItemData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.services.LockscreenService;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.services.LockscreenUtils;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the spinner and dialog click listeners only so that it can be passed as a listener;
 * their bodies are empty, so choosing a question changes nothing.
 */
public class LockScreenActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener {

    ImageView voice_pass, pin_password,pattern_pass;
    ImageView backgroundimages;
    ImageView questiondialog,btn_voice;
    LinearLayout  pinView;
    TextView time, date_day, text_hint;
    Activity activity;
    MediaPlayer mp;
    AudioManager audioManager;
    int musicVolume;
    WindowManager windowManager;
    LinearLayout speak_layout;
    private LockscreenUtils mLockscreenUtils;
    RelativeLayout background_layout;
    LinearLayout date_time_layout;
    Camera camera;
    PatternLockView mPatternLockView;
    LinearLayout patternView;
    Spinner questionspinner;
    /**
     * Request code handed to the speech recognizer; onActivityResult acts only on results carrying
     * this same value.
     */
    private final int REQ_CODE_SPEECH_INPUT = 90;
    LockscreenService lockscreenService;
    Dialog dialog;
    private IndicatorDots mIndicatorDots;
    private PinLockView mPinLockView;
    /**
     * Toggle shared by the pattern and voice buttons. 0 and 1 record which of the two toggle
     * buttons was last hidden, and each click flips it.
     */
    int passwordMode=0;
    int f = 0;
    int flash = 0;
    Camera cam;
    /**
     * Read once in onCreate; when it is 1, every successful unlock path plays mp before finishing.
     */
    int Sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lock_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        windowManager = ((WindowManager) activity.getSystemService(WINDOW_SERVICE));
        mPatternLockView = findViewById(R.id.pattern_lock_views);
        // The listener is attached before init runs, so a pattern can be checked as soon as the
        // pattern panel is made visible.
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);
         Sound=SharedPrefrencesData.getInteger("Sound");
        init();

    }

    private void init() {
        pinView =  findViewById(R.id.pinView);
        patternView =  findViewById(R.id.patternView);
        // Both the PIN and pattern panels start hidden, so the voice panel is the first one shown.
        pinView.setVisibility(View.GONE);
        patternView.setVisibility(View.GONE);
        pin_password=findViewById(R.id.pin_password);
        backgroundimages=findViewById(R.id.backgroundimages);
        text_hint = findViewById(R.id.hint);
        speak_layout = findViewById(R.id.speak_layout);
        questiondialog = findViewById(R.id.dialog);
        patternView = findViewById(R.id.patternView);
        voice_pass = findViewById(R.id.voice_pass);
        // The unlock sound is created once here and reused by every unlock path.
        mp = MediaPlayer.create(activity, R.raw.unlock_sound);
        background_layout =  findViewById(R.id.rmain);
        date_time_layout = findViewById(R.id.date_time_layout);
        date_day = findViewById(R.id.date_day);
        time = findViewById(R.id.time);
        btn_voice = findViewById(R.id.speack_voice);
        pattern_pass = findViewById(R.id.pattern_pass);

        questiondialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomeDialog();
            }
        });

        btn_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceInput();
            }
        });

        mLockscreenUtils = new LockscreenUtils();


        // The stored "Setphoto" choice decides the background source. "gallary" loads a file path,
        // and any other value uses a drawable resource id.
        if (SharedPrefrencesData.getStringName("Setphoto").equals("gallary")){

         String picturePath =  SharedPrefrencesData.getStringName("gallaryImage");

            File file = new File (picturePath);
            // A missing file leaves the default image and shows a short toast, so a stale gallery
            // path does not stop the screen from showing.
            if(file.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                Log.d("picturePath", myBitmap + "  bit,ap");
                backgroundimages.setImageBitmap(myBitmap);
            }else{
                Toast.makeText(activity,"not found",Toast.LENGTH_SHORT).show();
            }

        }else {
            int mimage =   SharedPrefrencesData.getImage("IMG_BG");
            Drawable drawable = getResources().getDrawable(mimage);
            // The resource drawable is set as the view background, while a gallery bitmap is set
            // as the image content.
            backgroundimages.setBackground(drawable);
        }

        String password= SharedPrefrencesData.getStringName("pinlockpassword");
        String patternpassword= SharedPrefrencesData.getStringName("PatternPassword");
        if(!password.equals(R.string.app_name)) {
            pin_password.setVisibility(View.VISIBLE);
        }

        pin_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinView.setVisibility(View.VISIBLE);
                patternView.setVisibility(View.GONE);
                speak_layout.setVisibility(View.GONE);
                mPinLockView = findViewById(R.id.pin_lock_view);
                mIndicatorDots = findViewById(R.id.indicator_dots);
                mPinLockView.attachIndicatorDots(mIndicatorDots);
                mPinLockView.setPinLockListener(mPinLockListener);
                // A PIN of exactly four digits is expected, and mPinLockListener compares the
                // entered string with the stored PIN.
                mPinLockView.setPinLength(4);
                mPinLockView.setTextColor(ContextCompat.getColor(activity, R.color.whites));
                mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
            }
        });

        int Date=   SharedPrefrencesData.getInteger("Date");

        if(Date==1){
            setDateAndtime();
        }else{
            date_time_layout.setVisibility(View.GONE);
        }

        pattern_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 0 the pattern pad is shown and the pattern button is swapped for the
                // voice button. In mode 1 the pad stays visible, the pattern button returns and
                // the voice button is hidden.
                if(passwordMode==0){
                    pinView.setVisibility(View.GONE);
                    pattern_pass.setVisibility(View.GONE);
                    voice_pass.setVisibility(View.VISIBLE);
                    patternView.setVisibility(View.VISIBLE);
                    speak_layout.setVisibility(View.GONE);
                    passwordMode=1;

                }else {
                    pinView.setVisibility(View.GONE);
                    speak_layout.setVisibility(View.GONE);
                    pattern_pass.setVisibility(View.VISIBLE);
                    patternView.setVisibility(View.VISIBLE);
                    voice_pass.setVisibility(View.GONE);
                    passwordMode=0;
                }
            }
        });

        int date = SharedPrefrencesData.getInteger("Date");

        if (date == 1) {
            setDateAndtime();

        } else {
            date_time_layout.setVisibility(View.GONE);

        }

        String voicePassword = SharedPrefrencesData.getStringName("VoicePassword");
        // The hint shows only the start of the voice password. A password longer than two
        // characters shows two, for example "open" gives "op", and one of length two shows one,
        // for example "hi" gives "h".
        boolean isHint = SharedPrefrencesData.getInteger("Hint") == 1;
        if (isHint) {
            text_hint.setVisibility(View.VISIBLE);
            int passwordhintlen = 1;
            if (voicePassword.length() > 2) {
                passwordhintlen = 2;
            }
            text_hint.setText("Password Hint" + " : " + voicePassword.substring(0, passwordhintlen));

        } else {
            text_hint.setVisibility(View.GONE);
        }

        voice_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In mode 1 this returns to the speak panel and shows the pattern button again.
                // Otherwise it opens the pattern pad and keeps the voice button visible, so the
                // two buttons act as a pair of switches.
                if(passwordMode==1){

                    speak_layout.setVisibility(View.VISIBLE);
                    patternView.setVisibility(View.GONE);
                    pinView.setVisibility(View.GONE);
                    pattern_pass.setVisibility(View.VISIBLE);
                    voice_pass.setVisibility(View.GONE);
                    passwordMode=0;

                }else {
                    pinView.setVisibility(View.GONE);
                    speak_layout.setVisibility(View.GONE);
                    patternView.setVisibility(View.VISIBLE);
                    pattern_pass.setVisibility(View.GONE);
                    voice_pass.setVisibility(View.VISIBLE);
                    passwordMode=1;
                }
            }
        });
    }

    /**
     * Starts a clock loop on the main looper. The first tick comes after 10 ms and each later tick
     * after 1000 ms, so the minute shown lags the real time by at most about a second.
     */
    public void setDateAndtime() {
        date_time_layout.setVisibility(View.VISIBLE);
        final Handler someHandler = new Handler(getMainLooper());
        someHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The weekday name uses the default locale, while the day number and time use
                // Locale.US, so digits stay ASCII whatever the device language.
                String dayOfTheWeek = new SimpleDateFormat("EEEE").format(new Date());
                String sDate = getMonthForInt(Calendar.getInstance().get(Calendar.MONTH));
                String day_of_month = new SimpleDateFormat("dd", Locale.US).format(new Date());

                // The default font is Constants.gothamBold. A font name saved under "Font"
                // replaces it only when the "fontSet" flag is true. The typeface is reloaded from
                // assets on every tick.
                String fontname=  Constants.gothamBold;
                if(SharedPrefrencesData.getBoolenValue("fontSet")){
                    fontname = SharedPrefrencesData.getStringName("Font");
                }


                Typeface font = Typeface.createFromAsset(getAssets(), fontname);
                time.setTypeface(font);
                time.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
                date_day.setTypeface(font);
                // Example output: on a Monday, 5 March, the text reads "Monday, March 05", because
                // the "dd" pattern pads to two digits.
                date_day.setText(dayOfTheWeek + ", " + sDate + " " + day_of_month);
                // The loop reposts itself only while the activity is alive, so it ends on the
                // first tick after destruction.
                if (!isDestroyed()) someHandler.postDelayed(this, 1000);
            }
        }, 10);
    }

    /**
     * Calendar.MONTH is zero-based, so 0 maps to the first name from DateFormatSymbols in the
     * default locale and 11 to the last. Any value outside 0 to 11 returns the literal "wrong".
     */
    static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    @Override
    public void onAttachedToWindow() {
        // These flags let the window appear above the keyguard, dismiss it, cover the status bar
        // and keep the screen awake while the lock screen is attached.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onAttachedToWindow();
    }

    private void startVoiceInput() {

        // The music stream volume is saved and then set to zero, so the recognizer's sounds are
        // muted. It must be restored in onActivityResult or in the catch below, or the user's
        // volume stays at zero.
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition uses the device's default locale and free-form language, so the spoken
        // password must be recognized in that language to match.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        intent.putExtra(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE, R.raw.unlock_sound);

        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // With no recognizer installed, the saved volume is put back at once, because
            // onActivityResult will never run.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
            String variable = getString(R.string.speech_not_supported);
            Toast.makeText(activity, variable, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // The volume is restored on every speech result, including a cancel, before the
                // result code is checked.
                if (audioManager != null) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the recognizer's first candidate is tried. After trimming, it must
                    // equal the stored phrase exactly, case included: " Open Sesame " becomes
                    // "Open Sesame" and matches only that exact string.
                    String Stringresult = result.get(0);
                    Stringresult = Stringresult.trim();
                    String Voice_password = SharedPrefrencesData.getStringName("VoicePassword");
                    if (Stringresult.equals(Voice_password)) {
                      if (Sound==1){

                        Intent i = new Intent(Intent.ACTION_MAIN, null);
                        i.addCategory(Intent.CATEGORY_HOME);
                        // The home intent starts in a new task so the launcher comes to front;
                        // finish then removes the lock screen from the back stack.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        mp.start();
                        activity.startActivity(i);
                        finish();
                    }else {
                        Intent i = new Intent(Intent.ACTION_MAIN, null);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        activity.startActivity(i);
                        finish();
                    }

                    } else {

                        Toast.makeText(activity,"Please try again ",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets a static flag on LockApplication while this screen is in the foreground, and
        // onPause clears it.
        LockApplication.lockScreenShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockApplication.lockScreenShow = false;
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Whenever the activity pauses, its task is asked to return to the front, so leaving the
        // screen by other means brings it straight back.
        activityManager.moveTaskToFront(getTaskId(), 0);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void disableKeyguard() {
        // Each call builds a new KeyguardLock tagged "IN" from KeyguardManager and disables the
        // system keyguard through it.
        KeyguardManager mKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock mKL = mKM.newKeyguardLock("IN");
        mKL.disableKeyguard();
    }

    /**
     * Re-enables the keyguard
     */
    private void enableKeyguard() {
        // Builds a separate KeyguardLock with the same tag and asks it to re-enable the keyguard.
        KeyguardManager mKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock mKL = mKM.newKeyguardLock("IN");
        mKL.reenableKeyguard();
    }

    /**
     * Locks the home button
     */
    public void lockHomeButton() {
        // Passes this activity to the LockscreenUtils instance created in init, so it must not be
        // called before init has run.
        mLockscreenUtils.lock(this);
    }

    /**
     * Unlocks the home button
     */
    public void unlockHomeButton() {
        mLockscreenUtils.unlock();
    }

    /**
     * Reacts only to the ringing state; on an incoming call the home button lock is released so
     * the call screen can be reached. Other call states are ignored.
     */
    private class StateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int callState, String incomingNumber) {
            super.onCallStateChanged(callState, incomingNumber);
            switch (callState) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // Phone is ringing
                    unlockHomeButton();
                    break;

            }
        }
    }

    @Override
    public boolean dispatchKeyEvent (KeyEvent event){
        // Volume and power key events are consumed here. Every other key event, including home,
        // returns false without calling the superclass dispatcher.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_POWER) {
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            return false;
        } else {

            return false;
        }
    }


    public void showCustomeDialog() {

        // A new dialog is built on every tap of the question icon, and it is shown only after the
        // adapter and listener are attached at the end.
        dialog = new Dialog(this);
//       dialog forcustome layout
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.askquestions);
        questionspinner = dialog.findViewById(R.id.questionspinner);
        LinearLayout questions = dialog.findViewById(R.id.questions);


        Button submit = dialog.findViewById(R.id.submit);
        final EditText txt_answer = dialog.findViewById(R.id.txt_answer);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The typed answer is compared exactly with the value stored under "question",
                // whatever question the spinner shows. A wrong answer just closes the dialog with
                // no message.
                if (SharedPrefrencesData.getStringName("question").equals(txt_answer.getText().toString())) {
                    Intent i = new Intent(Intent.ACTION_MAIN, null);
                    i.addCategory(Intent.CATEGORY_HOME);

                    if(Sound==1){
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                        activity.startActivity(i);
                        mp.start();
                        finish();
                    }

                    else {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        activity.startActivity(i);

                        finish();
                    }
                } else {

                    dialog.dismiss();
                }
            }
        });

        // The spinner offers five fixed questions, each wrapped in an ItemData for
        // SpinnerAdapters.
        ArrayList<ItemData> items = new ArrayList<>();

        items.add(new ItemData("What is your favourite movie?"));
        items.add(new ItemData("What is your favourite food"));
        items.add(new ItemData("What is your favourite actress"));
        items.add(new ItemData("What is your favourite number"));
        items.add(new ItemData("In which city you born"));

        SpinnerAdapters spinnerAdapters = new SpinnerAdapters(this, R.layout.spinneradapter, R.id.txt, items);
        questionspinner.setAdapter(spinnerAdapters);
        // The activity field holds this instance, which implements the listener, so the cast
        // always succeeds.
        questionspinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) activity);
        dialog.show();
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false stops any options menu from being shown on this screen.
        return false;
    }

    /*Volume, power and camera keys are not consumed*/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume, camera and power presses return false so the system handles them. Every other
        // key press returns true and is consumed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_POWER) {
            return false;
        }
        return true;
    }

    /*For Pattern khul jaye gi*/
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");


        }


        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Log.d(getClass().getName(), "Pattern progress");
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            Log.d(getClass().getName(), "Pattern complete");


            // The drawn dots are turned into their list string form and compared with the string
            // saved as "PatternPassword", so the pattern must match both the dots and the order in
            // which they were drawn.
            String newpattern=String.valueOf(pattern);
            if (SharedPrefrencesData.getStringName("PatternPassword").equals(newpattern)) {
                Intent i = new Intent(Intent.ACTION_MAIN, null);
                i.addCategory(Intent.CATEGORY_HOME);

                if(Sound==1){
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                    activity.startActivity(i);
                    mp.start();
                    finish();
                }

                else {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    activity.startActivity(i);

                    finish();
                }
            } else {
                // A wrong pattern only shows a toast. The pad is not cleared here, so the user
                // must start a new pattern.
                Toast.makeText(activity,"Please try again ", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");

        }
    };


    private PinLockListener mPinLockListener = new PinLockListener() {
        // The stored PIN is read once, when the activity object is built, so a PIN changed later
        // is not picked up until a new instance is created.
        String pass=SharedPrefrencesData.getStringName("pinlockpassword");
        @Override
        public void onComplete(String pin) {
            // Called with the full PIN once all four digits are entered. An exact string match
            // unlocks, and anything else shows a toast and leaves the pad as it is.
            if (pin.equals(pass)) {
                Intent i = new Intent(Intent.ACTION_MAIN, null);
                i.addCategory(Intent.CATEGORY_HOME);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Unlike the other paths, this one starts the sound before launching home.
                if(Sound==1) {

                    mp.start();
                }
                activity.startActivity(i);
                finish();
            }else {
                Toast.makeText(activity,"Please try again ", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onEmpty() {

        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {

        }

    };


}
