/*
 * Lets the user enter a new four-digit PIN on a PinLockView and opens ConfirmPinPassword. When
 * Next is tapped, the PIN is saved under the pinlockpassword preference. mPinLockListener keeps
 * password in step with the keypad, and the Next click reads it. A gift icon shows an interstitial
 * through AllInterstitialNewAd and plays a burst animation on the callback. onResume hands the
 * same ad entry to that class each time the screen comes back.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;

public class PinLockScreenActivity extends BaseActivity {
    private PinLockView mPinLockView;
    private IndicatorDots mIndicatorDots;
    private ImageView ivGifts,ic_back;
    public static final String TAG = "PinLockView";
    String password = null;
    Button btn_next;
    Activity activity;
    private LinearLayout llBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws an
        // AndroidRuntimeException if it is called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pin_lock_screen);
        // Assigned before init because the click handlers and ad callbacks registered there use it
        // as their Context.
        activity = this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with the same ad key the gift click uses. The entry is read without
        // a null check, so GetInterstitial must find one.
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void init() {
        llBanner = findViewById(R.id.llBanner);

        ic_back = (ImageView) findViewById(R.id.ic_back);
        mPinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
        mIndicatorDots = (IndicatorDots) findViewById(R.id.indicator_dots);
        btn_next = (Button) findViewById(R.id.btn_next);
        ivGifts =  findViewById(R.id.ivGifts);
        // The cast requires the layout to give ivGifts an AnimationDrawable background, or it
        // throws ClassCastException.
        AnimationDrawable animation = (AnimationDrawable) ivGifts.getBackground();
        animation.start();
        ivGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String is_Suc) {
                        Log.e("is Suc==>", is_Suc);
                        // The burst animation plays for 750 ms, and then the handler restores and
                        // restarts the filling loop, which must also be an AnimationDrawable.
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
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: typing 1, 2, 3, 4 makes onComplete set password to "1234". Pressing
                // delete then calls onPinChange(3, "123") and password becomes null, so Next only
                // shows the toast until the fourth digit is entered again.
                if (password != null) {
                    SharedPrefrencesData.SetStringName("pinlockpassword", password);
                    Intent intent = new Intent(activity, ConfirmPinPassword.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, "Please enter Pin ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // mPinLockListener is declared below init, but as a field initializer it is already
        // assigned before onCreate runs, so it is not null here.
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(mPinLockListener);

        // Sets how many digits make a complete PIN; onComplete, the only setter of password,
        // depends on this length.
        mPinLockView.setPinLength(4);
        mPinLockView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
    }



    /**
     * onComplete is the only place password is set. Deleting characters afterwards clears it, so
     * Next saves only a PIN that is complete on the keypad.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            Log.d(TAG, "Pin complete");
            password = pin;
        }

        @Override
        public void onEmpty() {
            Log.d(TAG, "Pin empty");
            // Removing every digit also resets password, so Next again asks for a PIN.
            password = null;
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            Log.d(TAG, "Pin changed, new length " + pinLength);
            password = null;
        }
    };

}
