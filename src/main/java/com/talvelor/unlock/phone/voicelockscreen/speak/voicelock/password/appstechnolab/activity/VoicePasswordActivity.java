/*
 * Captures a spoken password through the platform speech recognizer and passes it on to a
 * confirmation screen. Tapping the voice image starts the recognizer. Its top result comes back
 * through onActivityResult, where it is trimmed, kept in tryl_password and shown in the text view.
 * Tapping next saves that value in shared preferences under the key "TEsting" and opens
 * ConfirmVoicePassActivity; if nothing has been recognized yet, it shows a toast instead. The
 * app-hub image opens AppHubActivity, and the back image acts like the system back key.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import java.util.ArrayList;
import java.util.Locale;

public class VoicePasswordActivity extends AppCompatActivity {
    Activity activity;
    ImageView ic_back, voice_btn;
    ImageView ivAppHub;
    /**
     * Links the recognizer launch in startVoiceInput to its answer in onActivityResult, so both
     * places must use this same value.
     */
    private final int REQ_CODE_SPEECH_INPUT = 90;
    TextView txt_password;
    Button btn_next;
    /**
     * tryl_password holds the last recognized phrase and stays null until a recognition succeeds,
     * which is what the next button tests.
     */
    String tryl_password = null, confirm_password = null;
    private LinearLayout llBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_password);
        // Kept so the shared click listener can use this activity as the context for intents and
        // toasts.
        activity = this;
        init();
    }

    public void init() {
        ic_back = findViewById(R.id.ic_back);
        ivAppHub = findViewById(R.id.ivAppHub);
        voice_btn = findViewById(R.id.img_voice);
        btn_next = findViewById(R.id.btn_next);
        txt_password = findViewById(R.id.text_password);
        // One listener serves the voice, next and app-hub views and picks its action by view id.
        voice_btn.setOnClickListener(Onclick);
        btn_next.setOnClickListener(Onclick);
        ivAppHub.setOnClickListener(Onclick);
        llBanner = findViewById(R.id.llBanner);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    View.OnClickListener Onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            Intent intent;
            switch (id) {
                case R.id.img_voice:
                    startVoiceInput();
                    break;
                case R.id.btn_next:
                    // Two cases count as no password: null, when nothing was ever spoken, and
                    // empty, when the recognizer returned only whitespace that trimming reduced to
                    // "".
                    boolean noPassword = tryl_password == null || tryl_password.isEmpty();
                    if (!noPassword) {
                        // The phrase is written to preferences before the confirmation screen is
                        // started.
                        SharedPrefrencesData.SetStringName("TEsting", tryl_password);
                        intent = new Intent(activity, ConfirmVoicePassActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, "Please set password", Toast.LENGTH_SHORT).show();
                    }
                    break;


                case R.id.ivAppHub:
                    intent = new Intent(activity, AppHubActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form model with the device's default locale, so the phrase is transcribed as
        // ordinary speech in the user's language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(activity, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognition or a missing result intent skips this block, so any
                // earlier password and its text stay as they were.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    tryl_password = null;
                    // Only the top-ranked candidate is kept, and trimming drops outer spaces, so "
                    // open sesame " becomes "open sesame".
                    tryl_password = result.get(0).trim();
                    txt_password.setText("Your Voice Password : " + tryl_password);
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
