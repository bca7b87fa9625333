/*
 * A settings screen with three on/off options (Date, Sound, Hint) stored as 0/1 integers in
 * SharedPrefrencesData, plus rows that open font selection and background selection. One shared
 * click listener handles every row and the gift icon. The font and background rows share an
 * "ADCOUNT" counter in preferences that decides when an interstitial runs before the next screen
 * opens. onResume loads a banner into llBanner and calls the interstitial loader each time the
 * screen comes to the front. Back returns to SelectionApssMenuActivity.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;

public class SettingActivity extends AppCompatActivity {
    Activity activity;
    private ImageView ic_back;
    private ImageView ivGifts;
    RelativeLayout re_date, set_backgroundimg, set_sound, unlock_hint, ic_fontselection;
    private LinearLayout llBanner;
    ImageView dates_check, hints_check, sounds_check;
    /**
     * date, hint and sound hold the value the next tap will store. A 1 means the option is
     * currently off and the next tap turns it on.
     */
    int date = 1;
    int hint = 1;
    /**
     * Reloaded from "ADCOUNT" before every use, so this starting value is never read by the click
     * handler.
     */
    private int ShowAdsValue = 1;
    int sound = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity = this;
        init();
    }

    /**
     * Looks up the banner config stored under "atl_bnr_setting_Id" and passes its type, size, id
     * and account number to AllBannerAds. On success any previous banner view is replaced. On
     * failure the container is emptied, so no old banner stays visible.
     */
    private void LoadBannersAd() {
        AdsDataModelClass ADMC = AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_setting_Id");
        AllBannerAds.getInstance().BannerAds(activity, ADMC.getAccountType(), ADMC.getAddSize(), ADMC.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                Log.e("Error banner", error);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            // Nothing needs to change when the banner closes.
            @Override
            public void callbackCallClose() {

            }
        }, ADMC.getAccountNo());

    }

    void init() {
        ic_back = (ImageView) findViewById(R.id.ic_back);

        ivGifts = (ImageView) findViewById(R.id.ivGifts);
        ((AnimationDrawable) ivGifts.getBackground()).start();
        ivGifts.setOnClickListener(Onclick);

        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        re_date = (RelativeLayout) findViewById(R.id.re_date);
        dates_check = (ImageView) findViewById(R.id.dates_check);
        set_sound = (RelativeLayout) findViewById(R.id.set_sound);
        sounds_check = (ImageView) findViewById(R.id.sounds_check);
        ic_fontselection = (RelativeLayout) findViewById(R.id.ic_fontselection);

        hints_check = (ImageView) findViewById(R.id.hints_check);
        set_backgroundimg = (RelativeLayout) findViewById(R.id.set_backgroundimg);
        unlock_hint = (RelativeLayout) findViewById(R.id.unlock_hint);

        re_date.setOnClickListener(Onclick);
        unlock_hint.setOnClickListener(Onclick);
        set_backgroundimg.setOnClickListener(Onclick);
        set_sound.setOnClickListener(Onclick);
        ic_fontselection.setOnClickListener(Onclick);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only a stored 1 counts as on. For any other value the check image keeps its layout state
        // and the matching field stays 1, so the first tap turns the option on.
        int sounds = SharedPrefrencesData.getInteger("Sound");

        int dates = SharedPrefrencesData.getInteger("Date");

        int hints = SharedPrefrencesData.getInteger("Hint");

        if (sounds == 1) {
            sounds_check.setImageResource(R.drawable.ic_check_box);
            sound = 0;
        }

        if (dates == 1) {
            dates_check.setImageResource(R.drawable.ic_check_box);
            date = 0;
        }
        if (hints == 1) {
            hints_check.setImageResource(R.drawable.ic_check_box);
            hint = 0;
        }

    }

    /**
     * The superclass call closes this screen, then SelectionApssMenuActivity is opened with
     * ShowDialog set to "No". The on-screen back icon goes through this same path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(activity, SelectionApssMenuActivity.class);
        intent.putExtra("ShowDialog", "No");
        startActivity(intent);
    }

    public View.OnClickListener Onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The interstitial config is fetched on every click, even for the toggle rows that
            // don't use it.
            AdsDataModelClass ADMC = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_setting_Id");
            switch (v.getId()) {
                case R.id.ivGifts:
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, ADMC.getAccountType(), ADMC.getId(), ADMC.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(final String isSuccess) {
                            Log.e("is Suc==>", isSuccess);
                            // Once the ad callback fires, the gift swaps to the blast animation.
                            // After 750 ms it goes back to the looping filling animation.
                            ivGifts.setBackgroundResource(R.drawable.blast_anim);
                            ((AnimationDrawable) ivGifts.getBackground()).start();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ivGifts.clearAnimation();
                                    ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                    ((AnimationDrawable) ivGifts.getBackground()).start();
                                }
                            }, 750);
                        }
                    }, false, true);

                    break;
                case R.id.re_date:
                    // date, sound and hint start at 1, or at 0 where onCreate found a stored 1.
                    // So each tap flips the stored value between 1 and 0.
                    if (date == 1) {
                        dates_check.setVisibility(View.VISIBLE);
                        dates_check.setImageResource(R.drawable.ic_check_box);
                        SharedPrefrencesData.setInteger("Date", 1);
                        date = 0;
                    } else {
                        dates_check.setVisibility(View.GONE);
                        SharedPrefrencesData.setInteger("Date", 0);
                        date = 1;
                    }

                    break;

                case R.id.set_sound:
                    if (sound == 1) {
                        sounds_check.setVisibility(View.VISIBLE);
                        sounds_check.setImageResource(R.drawable.ic_check_box);
                        SharedPrefrencesData.setInteger("Sound", 1);
                        sound = 0;
                    } else {
                        sounds_check.setVisibility(View.GONE);
                        SharedPrefrencesData.setInteger("Sound", 0);
                        sound = 1;
                    }
                    break;

                case R.id.unlock_hint:
                    if (hint == 1) {
                        hints_check.setVisibility(View.VISIBLE);
                        hints_check.setImageResource(R.drawable.ic_check_box);
                        SharedPrefrencesData.setInteger("Hint", 1);
                        hint = 0;
                    } else {
                        hints_check.setVisibility(View.GONE);
                        SharedPrefrencesData.setInteger("Hint", 0);
                        hint = 1;
                    }
                    break;

                case R.id.ic_fontselection:
                    // The counter goes up by one on each tap and wraps at 3. Starting from a
                    // stored 1: a tap gives 2, no ad, and stores 2; the next tap gives 3, shows
                    // the ad, and stores 1. So once the stored value is 1 or 2, every second tap
                    // on either row shows the ad.
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
                    ShowAdsValue++;
                    if (ShowAdsValue == 3){
                        ShowAdsValue =1;
                        // With the ad, FontSelectionActivity opens only from the callback,
                        // whatever value isSuccess carries. If the callback never runs, the screen
                        // does not open.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, ADMC.getAccountType(), ADMC.getId(), ADMC.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(final String isSuccess) {
                                Log.e("is Suc==>", isSuccess);
                                Intent intent = new Intent(activity, FontSelectionActivity.class);
                                startActivity(intent);
                            }
                        }, true, true);

                    }else {
                        Intent intent = new Intent(activity, FontSelectionActivity.class);
                        startActivity(intent);
                    }
                    // The new count is saved right after the display call returns, whether or not
                    // the ad callback has run yet.
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);
                    break;

                case R.id.set_backgroundimg:
                    // Same counter and alternation as the font row. Both rows share "ADCOUNT", so
                    // a tap on one moves the count for the other.
                    ShowAdsValue = SharedPrefrencesData.getAdint("ADCOUNT");
                    ShowAdsValue++;
                    if (ShowAdsValue == 3){
                        ShowAdsValue =1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, ADMC.getAccountType(), ADMC.getId(), ADMC.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(final String isSuccess) {
                                Log.e("is Suc==>", isSuccess);
                                // As with fonts, the background screen opens only once the ad
                                // callback runs.
                                Intent intent = new Intent(activity, SetBackgroundActivity.class);
                                startActivity(intent);
                            }
                        }, true, true);

                    }else {
                        Intent intent = new Intent(activity, SetBackgroundActivity.class);
                        startActivity(intent);
                    }
                    SharedPrefrencesData.setAdint("ADCOUNT", ShowAdsValue);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the front, so a fresh banner is requested each time and the
        // interstitial loader gets the same "atl_int_setting_Id" config the click handler uses.
        LoadBannersAd();
        AdsDataModelClass ADMC = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_setting_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, ADMC.getAccountType(), ADMC.getId(), ADMC.getAccountNo(), true);
    }
}
