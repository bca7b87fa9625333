/*
 * Runs a hold-to-scan screen. Pressing on the image area starts a 10-second CountDownTimer and a
 * slide-up animation on the bar view, and holding until the timer ends closes the activity. onTick
 * stores the whole seconds left in Counter, and the release branch reads that shared value to
 * choose between a long vibration with the timer cancelled and cancelling vibration alone. The
 * gift image shows an interstitial, each resume hands the gift ids to the ad library, and back
 * cancels vibration before leaving.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;

import java.util.TimerTask;

public class FingerPrintActivity extends AppCompatActivity {

    Vibrator vibe;
    Activity activity;
    /**
     * Whole seconds left on the running countdown, 0 when idle; onTick and onFinish write it, and
     * a finger release reads and resets it.
     */
    long Counter = 0;
    TimerTask mTimerTask;
    CountDownTimer countDown;
    Animation animation;
    View bar;
    private ImageView ic_back;
    private ImageView ivGifts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finger_print);
        activity = this;
        init();
    }


    /**
     * Wires the back and gift clicks, loads the slide_up animation whose end listener hides and
     * clears the bar, and attaches handleTouch to the image container.
     */
    public void init() {
        vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        ic_back = findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivGifts = findViewById(R.id.ivGifts);
        ((AnimationDrawable) ivGifts.getBackground()).start();
        ivGifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AdsDataModelClass admc=AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
                // On the library's callback the gift plays the blast animation, then after 750 ms
                // goes back to the filling animation.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(),admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String check) {
                                Log.e("is Suc==>",check);
                                ivGifts.setBackgroundResource(R.drawable.blast_anim);
                                ((AnimationDrawable) ivGifts.getBackground()).start();

                                new android.os.Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivGifts.clearAnimation();
                                        ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                        ((AnimationDrawable) ivGifts.getBackground()).start();
                                    }
                                }, 750);

                            }
                        }, false, true);

            }
        });
        RelativeLayout sc = (RelativeLayout) findViewById(R.id.image);
        bar = findViewById(R.id.bar);
        animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bar.setVisibility(View.GONE);
                bar.clearAnimation();
            }
        });
        sc.setOnTouchListener(handleTouch);
    }

    /**
     * Returns true for every event so the view keeps receiving the move and up events that follow
     * a down.
     */
    private View.OnTouchListener handleTouch = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            final int X = (int) event.getX();
            final int Y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (Counter != 0) {
                        // Releasing with seconds still left starts a 10 000 ms vibration, stops
                        // the countdown and resets the counter. Releasing at zero stops any
                        // vibration instead.
                        vibe.vibrate(10000);
                        countDown.cancel();
                        Counter = 0;
                    } else {
                        vibe.cancel();
                    }
                    bar.clearAnimation();
                    bar.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_DOWN:
                    vibe.cancel();
                    // Counts 10 000 ms with a 10 ms tick. Counter = millisUntilFinished / 1000
                    // truncates, so 9 450 ms left gives 9 and anything under 1 000 ms gives 0. A
                    // release in the last second therefore takes the cancel-vibration branch.
                    countDown = new CountDownTimer(10000, 10) {
                        public void onTick(long millisUntilFinished) {
                            Counter = millisUntilFinished / 1000;
                        }

                        // Reaching zero while the finger is still down hides the bar, resets the
                        // counter and closes this screen.
                        public void onFinish() {
                            bar.setVisibility(View.GONE);
                            Counter = 0;
                            finish();
                        }
                    }.start();
                    // The bar is made visible before the animation starts so the slide-up can be
                    // seen; the end listener hides it again.
                    bar.setVisibility(View.VISIBLE);
                    bar.startAnimation(animation);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }
            return true;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Repeated on every resume with the same gift id that the gift click later displays.
        AdsDataModelClass admc=AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(),admc.getAccountNo(),true);

    }

    @Override
    public void onBackPressed() {
        // Stops any vibration started by a release, so a 10 000 ms vibration does not outlast the
        // screen.
        vibe.cancel();
        super.onBackPressed();
    }
}
