/*
 * Screen that asks for the saved PIN before opening the voice, PIN or pattern screen chosen by the
 * "PassworsScreen" intent extra. The PinLockView reports a finished PIN to mPinLockListener, which
 * compares it, ignoring case, with the "pinlockpassword" preference. The listener advances the
 * persisted "ADCOUNT" counter, which is the same key the pattern check screen uses, so attempts on
 * either screen move one shared count. On the ad turn, a match waits for the interstitial callback
 * before navigating. onResume loads the banner and passes this screen's interstitial key, and a
 * blinking more-apps icon walks the developer list in Constants to open a store page.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.DevloModel;

import java.util.ArrayList;

public class CheckPinPassBeforVoice extends AppCompatActivity {

    /**
     * Log tag for the PIN callbacks.
     */
    public static final String TAG = "PinLockView";
    private IndicatorDots mIndicatorDots;
    private PinLockView mPinLockView;
    Button btn_next;
    /**
     * Stored PIN, read here in onCreate and read again on each completion, so a value changed
     * since the screen opened is the one used.
     */
    String pass;
    /**
     * Target after a match: 1 voice, 2 PIN, 3 pattern screen; 10 when the extra is missing, which
     * opens nothing.
     */
    int choice;
    ImageView ic_back;
    String password;
    Activity activity;
    /**
     * Local copy of the shared ad counter; each completion replaces the initial 1 with the stored
     * value.
     */
    private int ShowAdsValue = 1;

    private ImageView imgMoreApps;
    private LinearLayout llBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if the content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_check_password_befor_voice);
        activity = this;
        choice = getIntent().getIntExtra("PassworsScreen", 10);
        pass = SharedPrefrencesData.getStringName("pinlockpassword");

        ic_back = (ImageView) findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();}
        });

        imgMoreApps = (ImageView) findViewById(R.id.imgMoreApps);
        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        imgMoreApps.startAnimation(a);

        llBanner = (LinearLayout) findViewById(R.id.llBanner);

        imgMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            // IndexMore lives in Constants, so the position carries over between clicks and
            // screens.
            ArrayList<DevloModel> devloModelArrayList = Constants.GetDeveloperName();

            // cycle through the developer list, wrapping around at the end
            if (devloModelArrayList.size() > 0) {
                // Example with two names and IndexMore at -1: the first click picks index 0, the
                // second picks index 1 and resets the index to -1, and the third picks index 0
                // again.
                ++Constants.IndexMore;
                if (Constants.IndexMore < devloModelArrayList.size()) {
                    Constants.DEVELOPER_NAME = devloModelArrayList.get(Constants.IndexMore).getDevName();
                    if (Constants.IndexMore >= devloModelArrayList.size() - 1) {
                        Constants.IndexMore = -1;
                    }

                } else {
                    // Taken when the shared index is already at or beyond the list size; the walk
                    // restarts at the first name.
                    Constants.IndexMore = -1;
                    ++Constants.IndexMore;
                    if (Constants.IndexMore < devloModelArrayList.size()) {
                        Constants.DEVELOPER_NAME = devloModelArrayList.get(Constants.IndexMore).getDevName();
                    }
                }
            }

            // An empty list leaves the name as it was; the placeholder "developer_name" is swapped
            // for the string resource.
            if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                Constants.DEVELOPER_NAME = getString(R.string.developer_name);
            }

                // The store URL is the base constant plus the name; a missing handler for the view
                // intent is only printed.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        mPinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
        mIndicatorDots = (IndicatorDots) findViewById(R.id.indicator_dots);
        btn_next = (Button) findViewById(R.id.btn_next);

        // The dots are attached so they fill as digits are typed, with the animated fill type set
        // below.
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(mPinLockListener);

        // onComplete is reported once four digits are entered, so every PIN compared has length
        // four.
        mPinLockView.setPinLength(4);
        mPinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));
        mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);


    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling; the back icon calls it.
        super.onBackPressed();
    }


    /**
     * Created with the activity and registered in onCreate, after activity and choice are set.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            Log.d(TAG, "Pin complete");
            password = pin;
            // an interstitial is shown on every second attempt
            ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
            // Re-read on each attempt, so a PIN saved elsewhere while this screen was open is
            // used.
            pass = SharedPrefrencesData.getStringName("pinlockpassword");
            // Example: a stored 2 becomes 3, resets to 1 and takes the ad branch; a stored 1
            // becomes 2 and takes the direct branch. The counter moves even when the PIN is wrong.
            ShowAdsValue++;
            if (ShowAdsValue == 3) {
                ShowAdsValue = 1;

                // On the ad turn, a match shows the interstitial and defers navigation to its
                // callback.
                if (pass.equalsIgnoreCase(password)) {
                    AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_check_pin_id");
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, adsDataModelClass.getAccountType(),
                            adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                                @Override
                                public void callbackCall(String tag) {

                                    // For a choice outside 1, 2 and 3 this callback opens nothing
                                    // and shows no toast, unlike the direct branch.
                                    if (choice == 2) {
                                        Intent i = new Intent(activity, PinLockScreenActivity.class);
                                        startActivity(i);
                                        // finish() drops this check screen from the back stack, so
                                        // Back from the opened screen skips it.
                                        finish();
                                    } else if (choice == 3) {
                                        Intent i = new Intent(activity, PatternPassActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                    if (choice == 1) {
                                        Intent i = new Intent(activity, VoicePasswordActivity.class);
                                        startActivity(i);
                                        finish();

                                    }


                                }
                            }, true, true);



                } else {
                    Log.e("CheckPinBeforeVoice", "yesss");
                    // A wrong PIN on the ad turn gets the same toast as on the direct turn, and no
                    // ad is shown.
                    Toast.makeText(activity, "Please try again later ", Toast.LENGTH_SHORT).show();
                }
            } else {


                // Off the ad turn, a match navigates at once without an interstitial.
                if (pass.equalsIgnoreCase(password)) {

                    if (choice == 2) {
                        Intent i = new Intent(activity, PinLockScreenActivity.class);
                        startActivity(i);
                        finish();
                    } else if (choice == 3) {
                        Intent i = new Intent(activity, PatternPassActivity.class);
                        startActivity(i);
                        finish();
                    } else if (choice == 1) {
                        Intent i = new Intent(activity, VoicePasswordActivity.class);
                        startActivity(i);
                        finish();

                    } else {
                        // Reached for unknown choice values such as the default 10, with the same
                        // message as a wrong PIN.
                        Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Please try again later ", Toast.LENGTH_SHORT).show();

                }


            }

            // Written after both outcomes, so the next attempt on either check screen continues
            // from this value.
            SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);

        }

        @Override
        public void onEmpty() {
            Log.d(TAG, "Pin empty");
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            // Only the length is logged, not the digits entered so far.
            Log.d(TAG, "Pin changed, new length " + pinLength);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen requests a fresh banner.
        LoadBannersAd();
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_check_pin_id");
        // Uses the same "atl_int_check_pin_id" key that onComplete later passes to
        // displayInterstitial.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, adsDataModelClass.getAccountType(), adsDataModelClass.getId(),
                adsDataModelClass.getAccountNo(), true);
    }

    private void LoadBannersAd() {
        // The banner uses its own key, separate from the interstitial key.
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_check_pin_Id");
        AllBannerAds.getInstance().BannerAds(activity, adsDataModelClass.getAccountType(), adsDataModelClass.getAddSize(), adsDataModelClass.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View headerView) {
                if (llBanner != null) {
                    // A new banner replaces the container contents, so repeated loads never stack
                    // views.
                    llBanner.removeAllViews();
                    llBanner.addView(headerView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                Log.e("Error banner", error);
                if (llBanner != null) {
                    // A failed load empties the container, so an older banner does not linger.
                    llBanner.removeAllViews();
                }

            }

            @Override
            public void callbackCallClose() {

            }
        }, adsDataModelClass.getAccountNo());
    }

}
