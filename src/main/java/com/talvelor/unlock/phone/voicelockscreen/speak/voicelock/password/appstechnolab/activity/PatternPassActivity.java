/*
 * Lets the user draw a new unlock pattern and keeps the last completed one in password. When Next
 * is tapped, it saves that pattern under the PatternPassword preference and opens
 * ConfirmPatternActivity. PatternLockView reports drawing events to mPatternLockViewListener,
 * which is the only writer of password; the Next click is its only reader. An animated gift icon
 * shows an interstitial through AllInterstitialNewAd and plays a burst animation when the ad
 * callback fires. onResume hands the same ad entry to that class each time the screen returns.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;

import java.util.List;

public class PatternPassActivity extends AppCompatActivity {
    PatternLockView mPatternLockView;
    String password;
    private ImageView ivGifts;
    Button btn_next;
    private ImageView ic_back;
    /**
     * Set to this in onCreate before init runs, so the click handlers and ad callbacks can use it
     * as their Context.
     */
    Activity activity;
    private LinearLayout llBanner;

    /**
     * Field initializers run before onCreate, so this listener already exists when init registers
     * it with the view.
     */
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Log.d(getClass().getName(), "Pattern progress: " + progressPattern.size() + " dots");
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            Log.d(getClass().getName(), "Pattern complete: " + pattern.size() + " dots");
            // String.valueOf gives the list's toString text, and that text is what Next later
            // saves. Nothing here resets password, so after onCleared it still holds the last
            // completed pattern.
            password = String.valueOf(pattern);
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_pass);
        activity = this;
        init();
    }


    public void init() {
        llBanner = findViewById(R.id.llBanner);

        ic_back = (ImageView) findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivGifts =  findViewById(R.id.ivGifts);
        // The layout must give ivGifts an AnimationDrawable background, or this cast throws
        // ClassCastException.
        AnimationDrawable animation = (AnimationDrawable) ivGifts.getBackground();
        animation.start();
        ivGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned entry is used without a null check, so GetInterstitial must find
                // one for this key.
                AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String is_Suc) {
                        Log.e("is Suc==>", is_Suc);
                        // When the ad callback fires, the icon switches to the burst animation and
                        // returns to the filling loop 750 ms later. Both backgrounds must be
                        // AnimationDrawables for the casts to hold.
                        ivGifts.setBackgroundResource(R.drawable.blast_anim);
                        AnimationDrawable animation = (AnimationDrawable) ivGifts.getBackground();
                        animation.start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivGifts.clearAnimation();
                                ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                AnimationDrawable animation = (AnimationDrawable) ivGifts.getBackground();
                                animation.start();
                            }
                        }, 750);
                    }

                }, false, true);
            }
        });
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // password stays null until the first pattern is completed, so tapping Next before
                // drawing only shows the toast. startActivity does not finish this screen, so
                // going back from the confirm screen returns here.
                if (password != null) {
                    SharedPrefrencesData.SetStringName("PatternPassword", password);
                    Intent intent = new Intent(activity, ConfirmPatternActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, "Please enter passwrod ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mPatternLockView = (PatternLockView) findViewById(R.id.pattern_lock_view);
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, with the same ad key the gift icon uses.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
