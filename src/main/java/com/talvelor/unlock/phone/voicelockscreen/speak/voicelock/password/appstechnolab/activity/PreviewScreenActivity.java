/*
 * Shows a preview of the lock screen with the saved background, an optional live clock, and PIN,
 * pattern and speak panels that the user switches between with icons. init reads preferences to
 * choose the background, which is either a gallery file path or a drawable resource id. It also
 * decides whether to start the clock and wires the icon clicks. The pattern and voice icons share
 * viewState, a 0 or 1 flag that decides which icon and which panel each tap shows. The question
 * icon opens a dialog whose spinner reports to this activity through its OnItemSelectedListener
 * implementation.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.SpinnerAdapters;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.ItemData;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PreviewScreenActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener {
    private IndicatorDots mIndicatorDots;
    private PinLockView mPinLockView;
    LinearLayout date_time_layout;
    ImageView backimg;
    ImageView speack_voice, pattern_pass, voice_pass, pin_password;
    ImageView questiondialog;
    LinearLayout patternView, speak_layout, pinView;
    int viewState = 0;
    Dialog dialog;
    Spinner questionspinner;
    Activity activity;
    TextView time, date_day;
    Camera cam, camera;
    RelativeLayout rmain;

    int flag = 0;
    int flash = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the preview is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview_screen);
        activity = this;
        init();
    }

    public void init() {
        pinView = (LinearLayout) findViewById(R.id.pinView);
        pin_password = (ImageView) findViewById(R.id.pin_password);
        backimg = (ImageView) findViewById(R.id.backimg);
        speak_layout = (LinearLayout) findViewById(R.id.speak_layout);
        patternView = (LinearLayout) findViewById(R.id.patternView);
        date_time_layout = (LinearLayout) findViewById(R.id.date_time_layout);
        time = (TextView) findViewById(R.id.time);
        date_day = (TextView) findViewById(R.id.date_day);
        speack_voice = (ImageView) findViewById(R.id.speack_voice);
        pattern_pass = (ImageView) findViewById(R.id.pattern_pass);
        voice_pass = (ImageView) findViewById(R.id.voice_pass);
        rmain = (RelativeLayout) findViewById(R.id.rmain);
        questiondialog = (ImageView) findViewById(R.id.dialog);


        // getStringName must return non-null for Setphoto, since equals is called on its result.
        // Only the exact value gallary selects the file path; any other value falls through to the
        // resource id stored in IMG_BG.
        if (SharedPrefrencesData.getStringName("Setphoto").equals("gallary")) {
            String picturePath = SharedPrefrencesData.getStringName("gallaryImage");
            File imgFile = new File(picturePath);
            if (imgFile.exists()) {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded. The
                // gallery bitmap is set as the image content, while the resource branch sets the
                // view background instead.
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                Log.d("picturePath", myBitmap + ("  bit,ap"));
                backimg.setImageBitmap(myBitmap);
            } else {
                Toast.makeText(activity, "not found", Toast.LENGTH_SHORT).show();
            }
        } else {
            int imgd = SharedPrefrencesData.getImage("IMG_BG");
            // IMG_BG must hold a valid drawable resource id, or getDrawable throws
            // Resources.NotFoundException.
            Drawable d = getResources().getDrawable(imgd);
            backimg.setBackground(d);
        }

        pin_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinView.setVisibility(View.VISIBLE);
                patternView.setVisibility(View.GONE);
                speak_layout.setVisibility(View.GONE);
                // The PIN pad is looked up and configured again on every tap. No PinLockListener
                // is set here, so digits only fill the indicator dots.
                mPinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
                mIndicatorDots = (IndicatorDots) findViewById(R.id.indicator_dots);
                mPinLockView.attachIndicatorDots(mIndicatorDots);
                mPinLockView.setPinLength(4);
                mPinLockView.setTextColor(ContextCompat.getColor(activity, R.color.whites));
                mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
            }
        });

        pattern_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this icon and the voice icon change viewState; the PIN icon leaves it as it
                // is. Starting at 0, a tap here shows the pattern panel, hides this icon, shows
                // the voice icon and sets viewState to 1.
                if (viewState == 0) {
                    pinView.setVisibility(View.GONE);
                    pattern_pass.setVisibility(View.GONE);
                    voice_pass.setVisibility(View.VISIBLE);
                    patternView.setVisibility(View.VISIBLE);
                    speak_layout.setVisibility(View.GONE);
                    viewState = 1;
                } else {
                    pinView.setVisibility(View.GONE);
                    speak_layout.setVisibility(View.GONE);
                    pattern_pass.setVisibility(View.VISIBLE);
                    patternView.setVisibility(View.VISIBLE);
                    voice_pass.setVisibility(View.GONE);
                    viewState = 0;
                }
            }
        });


        voice_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From state 1, with the pattern panel and voice icon showing, a tap here shows
                // the speak panel, brings back the pattern icon and sets viewState to 0. Every
                // branch of both handlers makes one of the two icons visible and the other gone,
                // so after any tap exactly one of them shows.
                if (viewState == 1) {
                    pinView.setVisibility(View.GONE);
                    speak_layout.setVisibility(View.VISIBLE);
                    patternView.setVisibility(View.GONE);
                    pattern_pass.setVisibility(View.VISIBLE);
                    voice_pass.setVisibility(View.GONE);
                    viewState = 0;
                } else {
                    pinView.setVisibility(View.GONE);
                    speak_layout.setVisibility(View.GONE);
                    patternView.setVisibility(View.VISIBLE);
                    pattern_pass.setVisibility(View.GONE);
                    voice_pass.setVisibility(View.VISIBLE);
                    viewState = 1;
                }
            }
        });


        questiondialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomeDialog();
            }
        });

        // The clock runs only when the Date preference is exactly 1; any other value hides the
        // date and time block.
        if (SharedPrefrencesData.getInteger("Date") == 1) {
            setDateAndtime();
        } else {
            date_time_layout.setVisibility(View.GONE);
        }


    }

    /**
     * First tick after 10 ms, then the runnable re-posts itself every 1000 ms on the main looper
     * until the activity is destroyed.
     */
    public void setDateAndtime() {
        date_time_layout.setVisibility(View.VISIBLE);
        Handler someHandler = new Handler(getMainLooper());
        // Refreshes the clock and date once per second
        someHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // The day name uses the default locale, while the day of month and the time use
                // Locale.US. dd pads to two digits, so the 7th shows as 07, and HH:mm is 24-hour,
                // so 9:05 pm shows as 21:05.
                String dayName = new SimpleDateFormat("EEEE").format(new Date());
                int month = Calendar.getInstance().get(Calendar.MONTH);
                String monthString = getMonthForInt(month);
                String dateIs = new SimpleDateFormat("dd", Locale.US).format(new Date());
                String fontName = Constants.gothamBold;


                // When fontSet is true, Font must name an asset path, because createFromAsset
                // throws a RuntimeException for a missing asset. The typeface is rebuilt from the
                // asset on every one-second tick.
                if (SharedPrefrencesData.getBoolenValue("fontSet")) {
                    fontName = SharedPrefrencesData.getStringName("Font");
                }

                Typeface tf = Typeface.createFromAsset(getAssets(), fontName);
                time.setTypeface(tf);
                time.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));

                date_day.setTypeface(tf);
                date_day.setText(dayName + ", " + monthString + " " + dateIs);

                // The isDestroyed check is what ends the loop; without it the runnable would keep
                // re-posting itself and hold on to the activity after it is gone.
                if (!isDestroyed()) someHandler.postDelayed(this, 1000);
            }
        }, 10);
    }

    /**
     * Calendar.MONTH is zero-based, matching the getMonths array, so 0 gives the first month's
     * name in the default locale and 11 gives the last. getMonths also has a thirteenth, empty
     * entry for Gregorian calendars; the 0..11 check excludes it along with negative values, and
     * those inputs return wrong.
     */
    static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }


    public void showCustomeDialog() {

        // A new Dialog is built on each tap. Its transparent window background means only what the
        // askquestions layout draws is visible.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.askquestions);
        questionspinner = (Spinner) dialog.findViewById(R.id.questionspinner);
        Button submit = (Button) dialog.findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only dismisses the dialog; the chosen question is not read or saved here.
                dialog.dismiss();
            }
        });

        ArrayList<ItemData> courseList = new ArrayList<>();
        courseList.add(new ItemData("What is your favourite movie?"));
        courseList.add(new ItemData("What is your favourite food"));
        courseList.add(new ItemData("What is your favourite actress"));
        courseList.add(new ItemData("What is your favourite number"));
        courseList.add(new ItemData("In which city you born"));

        SpinnerAdapters adapter = new SpinnerAdapters(this, R.layout.spinneradapter, R.id.txt, courseList);
        questionspinner.setAdapter(adapter);
        // The cast works because this class implements OnItemSelectedListener. Selections go to
        // onItemSelected, which is empty.
        questionspinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) activity);

        dialog.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
