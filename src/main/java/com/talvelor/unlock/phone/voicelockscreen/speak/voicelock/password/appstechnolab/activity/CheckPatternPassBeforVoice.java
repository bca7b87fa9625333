/*
 * Screen that asks for the saved unlock pattern before opening the voice, PIN or pattern screen
 * chosen by the "PassworsScreen" intent extra. Each completed pattern is turned into a string and
 * compared, ignoring case, with the stored "PatternPassword" value. A persisted "ADCOUNT" counter
 * decides whether a match first shows an interstitial and navigates in its callback, or navigates
 * at once. onResume loads the banner and passes the interstitial key that onComplete later
 * displays. A blinking more-apps icon steps through a developer list held in Constants and opens
 * that developer's store page.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.DevloModel;

import java.util.ArrayList;
import java.util.List;

public class CheckPatternPassBeforVoice extends AppCompatActivity {

    PatternLockView mPatternLockView;
    private ImageView ic_back;
    /**
     * Last drawn pattern in string form, overwritten on each completion.
     */
    String password;
    Activity activity;
    /**
     * Target after a match: 1 opens the voice screen, 2 the PIN screen, 3 the pattern screen; it
     * is 10 when the extra is absent, which matches none of them.
     */
    int choice;
    private ImageView imgMoreApps;
    private LinearLayout llBanner;
    /**
     * Working copy of the persisted ad counter; the initial 1 is replaced by the stored value on
     * every completion.
     */
    private int ShowAdsValue = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pattern_pass_befor_voice);
        activity = this;
        choice = getIntent().getIntExtra("PassworsScreen", 10);
        // init looks up views from the inflated layout, so it has to run after setContentView.
        init();
    }


    public void init() {
        imgMoreApps = (ImageView) findViewById(R.id.imgMoreApps);
        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        imgMoreApps.startAnimation(a);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);

        imgMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Constants.IndexMore is static, so the position survives between clicks and is
                // shared with any other screen that steps the same list.
                ArrayList<DevloModel> devloModelArrayList = Constants.GetDeveloperName();

                // cycle through the developer list, wrapping around at the end
                if (devloModelArrayList.size() > 0) {
                    // Example with three names and IndexMore at -1: clicks select indices 0, 1 and
                    // 2; after index 2 the check below resets it to -1, so the fourth click
                    // selects 0 again.
                    ++Constants.IndexMore;
                    if (Constants.IndexMore < devloModelArrayList.size()) {
                        Constants.DEVELOPER_NAME = devloModelArrayList.get(Constants.IndexMore).getDevName();
                        if (Constants.IndexMore >= devloModelArrayList.size() - 1) {
                            Constants.IndexMore = -1;
                        }

                    } else {
                        // Reached when the shared index is already at or past the list size; it
                        // restarts at index 0.
                        Constants.IndexMore = -1;
                        ++Constants.IndexMore;
                        if (Constants.IndexMore < devloModelArrayList.size()) {
                            Constants.DEVELOPER_NAME = devloModelArrayList.get(Constants.IndexMore).getDevName();
                        }
                    }
                }

                // With an empty list the name stays unchanged; the placeholder "developer_name" is
                // replaced by the string resource before the URL is built.
                if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                    Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                }

                // The name is appended to the store URL as is; if no app handles the view intent,
                // the exception is printed and nothing else happens.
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

        ic_back = (ImageView) findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mPatternLockView = findViewById(R.id.pattern_lock_view);
        // The listener field is set when the activity is constructed, so it already exists when it
        // is registered here.
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);
    }


    /**
     * The callbacks use activity and choice, which onCreate sets before any pattern can be drawn.
     */
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            // getClass() here returns the anonymous listener class, so its generated name becomes
            // the log tag.
            Log.d(getClass().getName
                    (), "Pattern drawing started");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Log.d(getClass().getName(), "Pattern progress");
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // The string form of the Dot list is what gets compared, so a match needs the stored
            // value to have been saved in the same form.
            password = String.valueOf(pattern);
            String Valuepass = SharedPrefrencesData.getStringName("PatternPassword");
            // an interstitial is shown on every second attempt
            ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
            // Example: a stored 1 becomes 2 and no ad is shown; on the next attempt 2 becomes 3,
            // which resets to 1 and shows the ad. Wrong patterns advance the counter too.
            ShowAdsValue++;
            if (ShowAdsValue == 3) {
                ShowAdsValue = 1;


                // On the ad turn, a match shows the interstitial first, and navigation happens
                // only in its callback.
                if (Valuepass.equalsIgnoreCase(password)) {
                    AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_check_pattern_Id");
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, adsDataModelClass.getAccountType(),
                            adsDataModelClass.getId(), adsDataModelClass.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                                @Override
                                public void callbackCall(String tag) {

                                    // If choice is not 1, 2 or 3, this callback opens nothing and
                                    // shows no message, unlike the direct branch below.
                                    if (choice == 2) {
                                        Intent i = new Intent(activity, PinLockScreenActivity.class);
                                        startActivity(i);
                                        // finish() removes this check screen, so Back from the
                                        // opened screen does not return to it.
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

                    // A wrong pattern only shows a toast; the drawn pattern is not cleared here.
                    Toast.makeText(activity, "Please try again later", Toast.LENGTH_SHORT).show();
                }
            } else {


                // Off the ad turn, a match navigates at once.
                if (Valuepass.equalsIgnoreCase(password)) {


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
                        // Unknown choice values, including the default 10, end here with the same
                        // message as a wrong pattern.
                        Toast.makeText(activity, "Please try again later ", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(activity, "Please try again later ", Toast.LENGTH_SHORT).show();

                }


            }

            // Saved after every completion, right or wrong, so the next attempt reads the advanced
            // or reset counter.
            SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);


        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling; the back icon calls it.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen requests a fresh banner.
        LoadBannersAd();
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_check_pattern_Id");

        // Uses the same "atl_int_check_pattern_Id" key that onComplete passes to
        // displayInterstitial.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, adsDataModelClass.getAccountType(), adsDataModelClass.getId(),
                adsDataModelClass.getAccountNo(), true);

    }

    private void LoadBannersAd() {
        // Banner settings come from the on-device ad store under this screen's own key.
        AdsDataModelClass adsDataModelClass = AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_check_pattern_Id");

        AllBannerAds.getInstance().BannerAds(activity, adsDataModelClass.getAccountType(), adsDataModelClass.getAddSize(), adsDataModelClass.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View headerView) {
                if (llBanner != null) {
                    // A loaded banner replaces whatever is in the container, so repeated resumes
                    // do not stack banners.
                    llBanner.removeAllViews();
                    llBanner.addView(headerView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                Log.e("Error banner", error);
                if (llBanner != null) {
                    // On failure the container is emptied, so no earlier banner stays visible.
                    llBanner.removeAllViews();
                }

            }

            @Override
            public void callbackCallClose() {

            }
        }, adsDataModelClass.getAccountNo());
    }
}
