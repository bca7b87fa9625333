/*
 * Confirms a 4-digit PIN against the value stored under "pinlockpassword" and then completes PIN
 * setup. The PIN listener keeps the password field set only while a full PIN is entered, and the
 * next button compares that field with the stored value. On a match, a false "Pinlock" flag opens
 * a security-answer dialog that saves the answer, sets the flag, opens SelectionApssMenuActivity
 * and finishes; a true flag opens that screen directly. Back always leads to
 * BackupPasswordActivity. The banner ad and the developer-name icon work as on the pattern
 * confirmation screen.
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
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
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

public class ConfirmPinPassword extends BaseActivity implements AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener{

    /**
     * Log lines appear under PinLockView's simple class name rather than this activity's name.
     */
    public static final String TAG = PinLockView.class.getSimpleName();
    Activity activity;
    private PinLockView mPinLockView;
    private IndicatorDots mIndicatorDots;
    Dialog dialog;
    Button btn_next;
    Spinner questionspinner;
    private LinearLayout llBanner;
    /**
     * Written only by the PIN listener: the completed PIN, or null at any other time.
     */
    String password = null;
    private ImageView ic_back, imgMoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_confirm_pin_password);
        activity = this;

        // Views are looked up in init, so it depends on the layout set just above.
        init();
    }

    @Override
    public void onBackPressed() {
        // The default back action finishes this screen, and BackupPasswordActivity is opened
        // instead of returning to the previous one. ic_back uses this same path.
        super .onBackPressed();

        startActivity(new Intent(activity, BackupPasswordActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadBannersAd();
    }

    public void init() {
        imgMoreApps = findViewById(R.id.imgMoreApps);

        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        imgMoreApps.startAnimation(startAnimation);

        imgMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same shared Constants.IndexMore cycle as the pattern screen. With 2
                // names and the index at -1, clicks pick name 0, then name 1 (resetting to -1),
                // then name 0 again.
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
                        Constants.IndexMore = -1;
                        Constants.IndexMore ++;
                        if (Constants.IndexMore < model.size()) {
                            Constants.DEVELOPER_NAME = model.get(Constants.IndexMore).getDevName();
                        }
                    }
                }
                // The placeholder "developer_name" is swapped for the string resource before the
                // view intent is built.
                if(Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")){
                    Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                }
                // Launch errors are only printed, and the screen stays as it is.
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
        mPinLockView = findViewById(R.id.pin_lock_view);
        mIndicatorDots = findViewById(R.id.indicator_dots);

        btn_next = findViewById(R.id.btn_next);

        ic_back = findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The local variable holds the stored PIN and shadows the field, so the entered
                // PIN is reached through ConfirmPinPassword.this.password.
                String password = SharedPrefrencesData.getStringName("pinlockpassword");

                // The field is null unless a full PIN is on the keypad, so pressing next early
                // compares against null and fails.
                if (password.equals(ConfirmPinPassword.this.password)) {

                    // The flag picks the path: false shows the one-time question dialog, true goes
                    // straight to the menu.
                    boolean pinLock = SharedPrefrencesData.getBoolenValue("Pinlock");
                    if (pinLock == false) {
                        showCustomeDialog();
                    } else {
                        Toast.makeText(activity, "Pin password set successfully ", Toast.LENGTH_SHORT).show();
                        SharedPrefrencesData.setBoolenValue("Pinlock", true);
                        Intent intent = new Intent(activity, SelectionApssMenuActivity.class);
                        // The menu screen gets the "ShowDialog" extra set to "No"; that screen
                        // decides what it means.
                        intent.putExtra("ShowDialog", "No");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A mismatch keeps the keypad as it is, so the user has to edit the PIN to
                    // change the compared value.
                    Toast.makeText(activity, "Please try again ", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Attaching the dots lets them track the keypad's input length.
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(mPinLockListener);

        // At length 4, the library reports completion after the fourth digit, so only a stored
        // 4-character value can ever equal the field.
        mPinLockView.setPinLength(4);
        mPinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));

        // The dots fill with an animation as each digit is entered.
        mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
    }

    /**
     * Only onComplete updates the stored PIN. Deleting digits afterwards clears it.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            Log.d(TAG, "Pin complete");
            // This is the only place a non-null PIN is stored.
            password = pin;
        }

        @Override
        public void onEmpty() {
            Log.d(TAG, "Pin empty");
            // Emptying the keypad resets the field, so pressing next with nothing entered compares
            // against null.
            password = null;

        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            Log.d(TAG, "Pin changed, new length " + pinLength);
            // Any reported length change resets the field until the next completion.
            password = null;
        }
    };

    public void showCustomeDialog() {
        // A new Dialog is built on each match while the flag is false, replacing the field's
        // previous dialog.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.askquestions);
        // If the dialog is cancelled, nothing is saved and "Pinlock" stays false.
        dialog.setCancelable(true);

        questionspinner = dialog.findViewById(R.id.questionspinner);
        LinearLayout questions = dialog.findViewById(R.id.questions);
        Button submit = dialog.findViewById(R.id.submit);

        EditText txt_answer = dialog.findViewById(R.id.txt_answer);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a trimmed answer with at least one non-space character is accepted;
                // whitespace-only input shows the toast.
                if (txt_answer.getText().toString().trim() != null && !txt_answer.getText().toString().trim().isEmpty() && !txt_answer.getText().toString().trim().equals("")) {
                    SharedPrefrencesData.setBoolenValue("Pinlock", true);
                    // The typed answer is stored under "question", while the spinner's chosen
                    // prompt is not saved.
                    SharedPrefrencesData.SetStringName("question", txt_answer.getText().toString().trim());
                    Intent intent = new Intent(activity, SelectionApssMenuActivity.class);
                    intent.putExtra("ShowDialog", "No");
                    startActivity(intent);
                    Toast.makeText(activity, "Pin password set successfully ", Toast.LENGTH_SHORT).show();
                    finish();
                    // Still runs after finish() because finish only schedules the activity's
                    // teardown, so the dialog is closed before the window goes away.
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "Please fill answer", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Five fixed prompts, in the same order as the pattern screen's dialog.
        ArrayList<ItemData> ItemList = new ArrayList<>();
        ItemList.add(new ItemData("What is your favourite movie?"));
        ItemList.add(new ItemData("What is your favourite food"));
        ItemList.add(new ItemData("What is your favourite actress"));
        ItemList.add(new ItemData("What is your favourite number"));
        ItemList.add(new ItemData("In which city you born"));
        SpinnerAdapters adapter = new SpinnerAdapters(this, R.layout.spinneradapter, R.id.txt, ItemList);
        questionspinner.setAdapter(adapter);
        // The cast is valid because this class implements OnItemSelectedListener, whose callbacks
        // do nothing.
        questionspinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) activity);
        dialog.show();
    }

    private void LoadBannersAd() {
        // This key picks the banner configuration for this screen.
        AdsDataModelClass model =  AdsIdReturnOnDeviceStore.GetBanner("atl_bnr_cof_pin_Id");

        AllBannerAds.getInstance().BannerAds(activity, model.getAccountType(), model.getAddSize(), model.getId(), new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View mAdView) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    // Old views are removed first so a reload replaces rather than adds.
                    llBanner.addView(mAdView);
                }
            }

            @Override
            public void callbackCallFail(String msg) {
                Log.e("Error banner", msg);
                if (llBanner != null) {
                    // On failure any earlier banner is removed and the container is left empty.
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, model.getAccountNo());
    }

    /**
     * Empty DialogInterface callback; none of the dialogs built here register this activity as a
     * click listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
