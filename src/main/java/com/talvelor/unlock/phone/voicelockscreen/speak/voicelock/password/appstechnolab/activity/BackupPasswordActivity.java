/*
 * Shows three lock choices (PIN, pattern, fingerprint), plus a back button and a blinking
 * more-apps button; a banner and an interstitial are set up in onResume. Each choice click bumps a
 * shared ADCOUNT counter in preferences. When the counter reaches 3 it resets to 1 and navigation
 * waits for the interstitial callback; otherwise navigation happens at once. PIN and pattern
 * clicks check for an existing lock: a set PIN lock leads to CheckPinPassBeforVoice, a set pattern
 * lock leads to CheckPatternPassBeforVoice, and with neither set the chosen lock's own screen
 * opens. Back returns to SelectionApssMenuActivity and finishes this screen.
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

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.DevloModel;

import java.util.ArrayList;

public class BackupPasswordActivity extends AppCompatActivity {

    private ImageView ic_back;
    private LinearLayout llBanner;

    private ImageView imgMoreApps;

    /**
     * Holds this instance for the Intents and ad calls made inside anonymous callbacks.
     */
    Activity activity;


    ImageView img_pinlock, img_patternlock,img_finger;

    /**
     * Every click path reloads this from preferences before use, so the initial 1 is never read
     * there.
     */
    private int ShowAdsValue = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_password);
        activity = this;
        init();
    }

    public void init() {
        imgMoreApps = (ImageView) findViewById(R.id.imgMoreApps);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ic_back = (ImageView) findViewById(R.id.ic_back);

        img_pinlock = (ImageView) findViewById(R.id.img_pinlock);
        img_patternlock = (ImageView) findViewById(R.id.img_patternlock);
        img_finger = (ImageView) findViewById(R.id.img_finger);

        img_pinlock.setOnClickListener(Onclick);
        img_patternlock.setOnClickListener(Onclick);
        img_finger.setOnClickListener(Onclick);
        // ic_back shares the same listener and is routed to onBackPressed.
        ic_back.setOnClickListener(Onclick);

        Log.d("Patternpassword ", SharedPrefrencesData.getBoolenValue("Pinlock")+" okk  "+SharedPrefrencesData.getBoolenValue("patterntestlock") );


        // Looks up the same view already found at the top of init.
        imgMoreApps = (ImageView) findViewById(R.id.imgMoreApps);

        // Starts the blink animation on the more-apps button each time init runs.
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        imgMoreApps.startAnimation(animation);

        imgMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each click advances the shared Constants.IndexMore through this list, wrapping
                // round; with an empty list, DEVELOPER_NAME keeps its previous value.
                ArrayList<DevloModel> developerList = Constants.GetDeveloperName();

                // Cycle through the developer names, wrapping back to the first one
                if(developerList.size() > 0 )
                {
                    // Trace for 3 names starting from IndexMore -1: clicks pick index 0, then 1,
                    // then 2. Picking the last index resets IndexMore to -1, so the next click
                    // picks 0 again.
                    Constants.IndexMore++;

                 if(Constants.IndexMore<developerList.size())
                 {

                     Constants.DEVELOPER_NAME = developerList.get(Constants.IndexMore).getDevName();
                     if(Constants.IndexMore>=developerList.size()-1)
                     {
                         Constants.IndexMore=-1;
                     }
                }
                    else
                {
                    // Reached when the incremented index is past the end; it restarts at index 0.
                    Constants.IndexMore=-1;
                    Constants.IndexMore++;

                    if(Constants.IndexMore<developerList.size()) {
                      Constants.DEVELOPER_NAME = developerList.get(Constants.IndexMore).getDevName();
                    }


                }
                }
                // A stored value equal, ignoring case, to the literal developer_name is swapped
                // for the R.string.developer_name resource.
                if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                    Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                }
                // ActivityNotFoundException, thrown when no app can open the URL, is caught and
                // only logged, so the click then does nothing visible.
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
    }


    /**
     * One listener serves all four views and switches on the view id. The interstitial config is
     * fetched on every click, back included, but is used only when the counter hits 3.
     */
    private View.OnClickListener Onclick = new View.OnClickListener() {

        // Both flags are read again on each click, so a lock set during this activity's life is
        // seen here.
        boolean pin;
        boolean patterntest;


        @Override
        public void onClick(View v) {
            pin=SharedPrefrencesData.getBoolenValue("Pinlock");
            patterntest=SharedPrefrencesData.getBoolenValue("patterntestlock");

            AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_backup_Id");

            switch (v.getId()) {
                case R.id.img_pinlock:
                {

                    // Counter trace: a stored 1 becomes 2, navigates directly and stores 2. The
                    // next click on any choice button makes 3, resets to 1, shows the ad and
                    // stores 1, so every second click shows it.
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");

                    ShowAdsValue++;

                    if (ShowAdsValue == 3) {
                        ShowAdsValue = 1;

                        // Navigation runs inside the callback, so the destination opens only after
                        // the ad helper calls back; the string it passes is ignored.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,admc.getAccountType(), admc.getId(),admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String value) {

                                // PIN is checked first, so it wins when both lock flags are set.
                                if(pin){

                                    Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPinPassBeforVoice.class);
                                    // Extra value 2 marks a click from the PIN button; the pattern
                                    // button sends 3 to the same check screens.
                                    gotolink.putExtra("PassworsScreen",2);
                                    startActivity(gotolink);
                                }
                                else if(patterntest)
                                {
                                    Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPatternPassBeforVoice.class);
                                    gotolink.putExtra("PassworsScreen",2);
                                    startActivity(gotolink);
                                }
                                else {

                                    // With no lock flag set, PinLockScreenActivity opens directly
                                    // and gets no PassworsScreen extra.
                                    Intent gotolink = new Intent(BackupPasswordActivity.this.activity, PinLockScreenActivity.class);
                                    startActivity(gotolink);
                                }

                            }
                        }, true, true);
                    } else {
                        // Same routing as in the callback above, run at once when no ad is due.
                        if(pin){

                            Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPinPassBeforVoice.class);
                            gotolink.putExtra("PassworsScreen",2);
                            startActivity(gotolink);
                        }
                        else if(patterntest)
                        {
                            Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPatternPassBeforVoice.class);
                            gotolink.putExtra("PassworsScreen",2);
                            startActivity(gotolink);
                        }
                        else {

                            Intent gotolink = new Intent(BackupPasswordActivity.this.activity, PinLockScreenActivity.class);
                            startActivity(gotolink);
                        }
                    }

                    // Written back after the branch in both cases: 1 when an ad was requested,
                    // otherwise the incremented count.
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);
                    }



                break;
                case R.id.img_patternlock:
                {

                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");

                    ShowAdsValue++;

                    // Same counter as the PIN button, so both share one ad cadence.
                    if (ShowAdsValue == 3) {
                        ShowAdsValue = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,admc.getAccountType(), admc.getId(),admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String value) {

                                if(pin){

                                    Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPinPassBeforVoice.class);
                                    gotolink.putExtra("PassworsScreen",3);
                                    startActivity(gotolink);
                                }
                                else if(patterntest)
                                {
                                    Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPatternPassBeforVoice.class);
                                    gotolink.putExtra("PassworsScreen",3);
                                    startActivity(gotolink);
                                }
                                else {

                                    // With no lock set, the pattern choice opens
                                    // PatternPassActivity directly.
                                    Intent gotolink = new Intent(BackupPasswordActivity.this.activity, PatternPassActivity.class);
                                    startActivity(gotolink);
                                }

                            }
                        }, true, true);

                    } else {

                        if(pin){

                            Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPinPassBeforVoice.class);
                            gotolink.putExtra("PassworsScreen",3);
                            startActivity(gotolink);
                        }
                        else if(patterntest)
                        {
                            Intent gotolink = new Intent(BackupPasswordActivity.this.activity, CheckPatternPassBeforVoice.class);
                            gotolink.putExtra("PassworsScreen",3);
                            startActivity(gotolink);
                        }
                        else {

                            Intent gotolink = new Intent(BackupPasswordActivity.this.activity, PatternPassActivity.class);
                            startActivity(gotolink);
                        }

                    }

                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);

                }
                break;
                case R.id.img_finger:

                    // Fingerprint skips the lock-flag check but still advances the shared ad
                    // counter.
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");

                    ShowAdsValue++;

                    if (ShowAdsValue == 3) {
                        ShowAdsValue = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,admc.getAccountType(), admc.getId(),admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String value) {

                                // The fingerprint screen opens from the ad callback when an ad is
                                // due, and directly otherwise.
                                Intent gotolink = new Intent(BackupPasswordActivity.this.activity, FingerPrintActivity.class);

                                startActivity(gotolink);
                            }
                        }, true, true);
                    } else {
                        Intent gotolink = new Intent(BackupPasswordActivity.this.activity, FingerPrintActivity.class);
                        startActivity(gotolink);
                    }
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);

                    break;
                case R.id.ic_back:
                    onBackPressed();
                    break;
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();


        // Hands the ad helper the same atl_int_backup_Id config that clicks use, on every resume,
        // before any click needs it.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_backup_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity,admc.getAccountType(), admc.getId(),admc.getAccountNo(), true);

        // Reloaded on every resume; the callbacks below fill or empty llBanner.
        LoadBannersAd();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The menu is then started with ShowDialog set to
        // No, and finish ends this screen whether or not super already did.
        super.onBackPressed();


        Intent nextPageIntent = new Intent(BackupPasswordActivity.this.activity, SelectionApssMenuActivity.class);
        nextPageIntent.putExtra("ShowDialog", "No");
        startActivity(nextPageIntent);

        BackupPasswordActivity.this.finish();
    }

    private void LoadBannersAd() {
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_backup_Id");
        // On success, the returned ad view replaces whatever llBanner held; on failure, llBanner
        // is emptied so no earlier banner remains. Both paths skip the view when llBanner is null.
        AllBannerAds.getInstance().BannerAds(activity, admc.getAccountType(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View value) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(value);
                }

            }

            @Override
            public void callbackCallFail(String status) {

                // The failure status is only logged; nothing retries here.
                Log.e("Error banner", status);

                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        },admc.getAccountNo());

    }

}
