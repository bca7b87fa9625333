/*
 * Runs a voice-password check. A tap on the microphone image launches the platform speech
 * recognizer, onActivityResult keeps the first recognized phrase in tryl_password, and
 * checkpassword compares it with the string stored under "TEsting". The Next button repeats that
 * comparison against the same stored value. Only on a match does it save the phrase under
 * "VoicePassword", set "voiceTestPassword" to true and replace this screen with
 * BackupPasswordActivity. One click listener routes all four tappable views by id, and each resume
 * hands the gift interstitial ids to the ad library and requests a banner for llBanner.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;

import java.util.ArrayList;
import java.util.Locale;

public class ConfirmVoicePassActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to pick out replies from the speech recognizer
     * started in startVoiceInput.
     */
    private final int REQ_CODE_SPEECH_INPUT = 90;
    /**
     * Trimmed top phrase from the last successful recognition; it stays null until one arrives,
     * and a mismatch still leaves it set, which is why the Next handler compares it again.
     */
    String tryl_password = null;
    String confirm_password = null;
    Button btn_next;
    TextView txt_password = null;
    ImageView voice_btn;
    Activity activity;
    private LinearLayout llBanner;
    private ImageView ic_back;
    private ImageView ivGifts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_password);
        activity = this;
        init();
    }


    /**
     * Looks up the views and points the voice image, Next button, gift image and back arrow at the
     * shared Onclick listener; the gift image's background must be an AnimationDrawable or the
     * cast throws.
     */
    public void init() {
        llBanner = findViewById(R.id.llBanner);
        ic_back = findViewById(R.id.ic_back);
        voice_btn = (ImageView) findViewById(R.id.img_voice);
        btn_next = (Button) findViewById(R.id.btn_next);
        txt_password = (TextView) findViewById(R.id.text_password);
        voice_btn.setOnClickListener(Onclick);
        btn_next.setOnClickListener(Onclick);
        ivGifts = findViewById(R.id.ivGifts);
        ((AnimationDrawable) ivGifts.getBackground()).start();
        ivGifts.setOnClickListener(Onclick);
        ic_back.setOnClickListener(Onclick);
    }

    /**
     * Dispatches on view id, so each view wired in init needs a matching case here; an id with no
     * case is ignored.
     */
    private View.OnClickListener Onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_voice:
                    startVoiceInput();
                    break;
                case R.id.btn_next:
                    // Reads the stored phrase fresh on each tap instead of relying on the earlier
                    // checkpassword outcome, so a mismatched or never-spoken attempt
                    // (tryl_password null) falls through to the toast.
                    String RestoreString = SharedPrefrencesData.getStringName("TEsting");
                    if (tryl_password != null && tryl_password.equals(RestoreString)) {
                        SharedPrefrencesData.SetStringName("VoicePassword", tryl_password);
                        SharedPrefrencesData.setBoolenValue("voiceTestPassword", true);
                        Intent intent = new Intent(activity, BackupPasswordActivity.class);
                        startActivity(intent);
                        // finish removes this screen from the back stack, so Back on
                        // BackupPasswordActivity does not return here.
                        finish();
                    }else {
                        Toast.makeText(activity,"Please speak password",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ivGifts:
                    AdsDataModelClass admc=AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
                    // When the library calls back, the gift swaps to the blast animation, and 750
                    // ms later it returns to the looping filling animation.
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
                    break;
                case R.id.ic_back:
                    onBackPressed();
                    break;
            }
        }
    };

    /**
     * Asks for free-form recognition in the device's default language with the speech_prompt text;
     * if no installed app handles the intent, startActivityForResult throws
     * ActivityNotFoundException and a toast is shown instead.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(activity, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Cancelled or empty replies are dropped, leaving tryl_password and the text view
                // as they were.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first entry of the result list is used, trimmed of surrounding
                    // spaces, so " open door " becomes "open door" before comparing.
                    tryl_password = result.get(0).trim();
                    Log.e("speech", "result received");
                    checkpassword(tryl_password);
                }
                break;
            }
        }
    }

    /**
     * Compares the spoken phrase case-sensitively with the "TEsting" string; a match is shown
     * after an 800 ms delay and a mismatch is reported at once. For example, stored "open door"
     * against spoken "Open door" fails.
     */
    public void checkpassword(final String tryl_password) {
        String RestoreString = SharedPrefrencesData.getStringName("TEsting");
        if (tryl_password.equals(RestoreString)) {
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    txt_password.setText("Your Voice Password : "+tryl_password);
                }
            }, 800);
        } else {
            txt_password.setText("Password does not match. Try again");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the speech recognizer, so the
        // interstitial ids and the banner are requested again each time.
        AdsDataModelClass admc=AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_gift_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(),admc.getAccountNo(),true);

        LoadBannersAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Requests the banner configured under "atl_bnr_conf_voice_Id". On success the returned view
     * replaces whatever llBanner holds, on failure the container is emptied so no old banner
     * stays, and close is ignored.
     */
    private void LoadBannersAd() {

        AdsDataModelClass admc=AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_conf_voice_Id");
        AllBannerAds.getInstance().BannerAds(activity, admc.getAccountType(), admc.getAddSize(), admc.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String check) {
                Log.e("Error banner", check);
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
