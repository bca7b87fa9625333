/*
 * Confirms a pattern against the one already stored under "PatternPassword" and then completes
 * pattern setup. The pattern listener keeps the last completed pattern, in string form, in the
 * password field. The next button compares that field with the stored string. On a match, a false
 * "patterntestlock" flag opens a security-answer dialog that saves the answer, sets the flag and
 * opens SelectionApssMenuActivity; a true flag opens that screen at once. A banner ad reloads on
 * every resume, and a blinking icon cycles through developer names to open a view intent.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.androidads.adsdemo.AllBannerAds;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.SpinnerAdapters;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.DevloModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener interfaces are implemented so the activity itself can be handed to the question
 * spinner; all their callback bodies are empty.
 */
public class ConfirmPatternActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener{
    Activity activity;
    PatternLockView mPatternLockView;
    Dialog dialog;
    Button btn_next;
    Spinner questionspinner;
    /**
     * Stays null until a pattern is completed, and afterwards holds the dot list's string form, so
     * the stored value has to be in that same form to match.
     */
    String password;
    private LinearLayout llBanner;
    private ImageView ic_back, imgMoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pattern);
        // Kept because the anonymous listeners use it as their Context, and showCustomeDialog
        // casts it to the spinner listener.
        activity = this;

        // Must run after setContentView, since every view lookup in init depends on the inflated
        // layout.
        init();
    }

    public void init() {
        imgMoreApps = findViewById(R.id.imgMoreApps);

        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        imgMoreApps.startAnimation(startAnimation);

        imgMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click moves the shared Constants.IndexMore one step. With 3 names and the
                // index at -1, clicks pick names 0, 1 and 2; on name 2 the index is reset to -1,
                // so the next click picks name 0 again.
                ArrayList<DevloModel> model = Constants.GetDeveloperName();
                if (model.size() > 0 )
                {
                    Constants.IndexMore ++;
                    if (Constants.IndexMore < model.size()) {
                        Constants.DEVELOPER_NAME = model.get(Constants.IndexMore).getDevName();
                        if (Constants.IndexMore >= (model.size()-1) ) {
                            Constants.IndexMore = -1;
                        }
                    } else {
                        // Reached when the index is already at or past the list size; it restarts
                        // at 0 and picks the first name.
                        Constants.IndexMore = -1;
                        Constants.IndexMore ++;
                        if (Constants.IndexMore < model.size()) {
                            Constants.DEVELOPER_NAME = model.get(Constants.IndexMore).getDevName();
                        }
                    }
                }
                // The placeholder value "developer_name" (any case) is replaced by the string
                // resource before the intent is built.
                if(Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")){
                    Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                }
                // Launch failures are only printed, so if no app handles the intent the user stays
                // on this screen.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        llBanner = findViewById(R.id.llBanner);

        ic_back = findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mPatternLockView = findViewById(R.id.pattern_lock_view);
        // The listener field is set by its initializer when the activity is constructed, so it is
        // already non-null when init registers it.
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "null" text that String.valueOf gives for a null field is never compared,
                // because the null check below comes first.
                String setpassword = String.valueOf(password);
                String savedPassword = SharedPrefrencesData.getStringName("PatternPassword");

                if (password != null) {

                    // A match leads to the one-time question dialog while the flag is false;
                    // otherwise it goes straight to the menu screen.
                    if (savedPassword.equals(setpassword)) {
                        boolean patterntestlock = SharedPrefrencesData.getBoolenValue("patterntestlock");
                        if (patterntestlock == false) {
                            showCustomeDialog();
                        } else {
                            SharedPrefrencesData.setBoolenValue("patterntestlock", true);
                            Intent intent = new Intent(activity, SelectionApssMenuActivity.class);
                            // The menu screen receives the "ShowDialog" extra set to "No"; how
                            // that extra is read is decided there.
                            intent.putExtra("ShowDialog", "No");
                            Toast.makeText(activity, "Pattern password set successfully", Toast.LENGTH_SHORT).show();
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(activity, "Pattern not match ", Toast.LENGTH_SHORT).show();
                        // Only the drawn dots are cleared. onCleared just logs, so the field still
                        // holds the last completed pattern.
                        mPatternLockView.clearPattern();
                    }

                } else {
                    Toast.makeText(activity, "Please enter Pattern", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Only onComplete changes state. The other callbacks just log, so partial or cleared drawings
     * leave the password field as it was.
     */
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

            // String.valueOf on the list calls its toString, which joins the toString of each Dot.
            password = String.valueOf(pattern);
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };

    public void showCustomeDialog() {
        // Each call builds a new Dialog and replaces the dialog field.
        dialog = new Dialog(this);
        // A transparent window background means only the inflated layout draws the dialog's
        // visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.askquestions);
        // If the user cancels the dialog, nothing is saved and the flag stays false, so the next
        // match shows the dialog again.
        dialog.setCancelable(true);

        questionspinner = dialog.findViewById(R.id.questionspinner);
        LinearLayout questions = dialog.findViewById(R.id.questions);
        Button submit = dialog.findViewById(R.id.submit);

        EditText txt_answer = dialog.findViewById(R.id.txt_answer);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trimmed answer must contain at least one non-space character.
                // Whitespace-only input falls to the toast.
                if (txt_answer.getText().toString().trim() != null && !txt_answer.getText().toString().trim().isEmpty() && !txt_answer.getText().toString().trim().equals("")) {
                    SharedPrefrencesData.setBoolenValue("patterntestlock", true);
                    // The key "question" stores the typed answer text. The spinner's chosen
                    // question is not read anywhere here.
                    SharedPrefrencesData.SetStringName("question",txt_answer.getText().toString().trim());
                    Intent intent = new Intent(activity, SelectionApssMenuActivity.class);
                    intent.putExtra("ShowDialog", "No");
                    Toast.makeText(activity, "Pattern password set successfully", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                    dialog.dismiss();
                    finish();

                } else {
                    Toast.makeText(activity, "Please fill the answer", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // The spinner offers these five fixed prompts, in this order.
        ArrayList<ItemData> ItemList = new ArrayList<>();
        ItemList.add(new ItemData("What is your favourite movie?"));
        ItemList.add(new ItemData("What is your favourite food"));
        ItemList.add(new ItemData("What is your favourite actress"));
        ItemList.add(new ItemData("What is your favourite number"));
        ItemList.add(new ItemData("In which city you born"));
        SpinnerAdapters adapter = new SpinnerAdapters(this, R.layout.spinneradapter, R.id.txt, ItemList);
        questionspinner.setAdapter(adapter);
        // The cast works because this class implements OnItemSelectedListener; its callbacks are
        // empty, so picking a question has no effect here.
        questionspinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) activity);
        dialog.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen requests a fresh banner that replaces
        // the old one.
        LoadBannersAd();
    }

    @Override
    public void onBackPressed() {
        // Only the default behaviour runs, which finishes this screen; ic_back reaches the same
        // path.
        super.onBackPressed();
    }

    private void LoadBannersAd() {
        // This key selects this screen's banner configuration, whose fields feed the BannerAds
        // call below.
        AdsDataModelClass model =  AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_conf_pattern_Id");

        AllBannerAds.getInstance().BannerAds(activity, model.getAccountType(), model.getAddSize(), model.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View mAdView) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    // The container is emptied first, so repeated loads never stack banners.
                    llBanner.addView(mAdView);
                }
            }

            @Override
            public void callbackCallFail(String msg) {
                Log.e("Error banner", msg);
                if (llBanner != null) {
                    // On failure the old banner is removed and the container is left empty.
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, model.getAccountNo());
    }
}
