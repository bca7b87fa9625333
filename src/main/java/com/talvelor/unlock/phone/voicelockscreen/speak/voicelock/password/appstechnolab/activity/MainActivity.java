/*
 * Home screen whose onCreate fills a three-column grid from Constants.HomeArrayList, starts
 * LockscreenService and wires the start button. A tap asks the ad helper to show the
 * "atl_int_home_Id" interstitial, and only its callback opens SelectionApssMenuActivity for a
 * result. onResume hands the same placement to the helper again each time the screen comes back.
 * An OK result for REQ_SELECTION_MENU and the Back key both lead to showExitDialog, which keeps
 * its dialog in exitDialog so onDestroy can dismiss it.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.CompanyAppAdAdapter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.adapter.TrandingAppAdapter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.services.LockscreenService;

/**
 * Main screen after the launch. It lists the home apps, starts the lock service, and its start
 * button opens the selection menu. Coming back from the menu, or Back here, shows the exit dialog.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Tags the menu launch so that onActivityResult reacts only to this request and never to the
     * results of other launches.
     */
    private static final int REQ_SELECTION_MENU = 1;
    private Activity activity;
    /**
     * Holds the last dialog built by showExitDialog. Each call replaces it, and it stays null
     * until the first call.
     */
    private Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        RecyclerView rvHomeApps = findViewById(R.id.rvHomeApps);
        rvHomeApps.setLayoutManager(new GridLayoutManager(activity, 3));
        rvHomeApps.setAdapter(new TrandingAppAdapter(activity, Constants.HomeArrayList));

        // Runs on every onCreate. Starting a service that is already running calls its
        // onStartCommand again rather than creating a second instance.
        startService(new Intent(activity, LockscreenService.class));

        Button btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_home_Id");
                // The menu opens only from inside this callback, so it waits for the ad helper to
                // call back. The value passed in is not read.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(),
                        admc.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String value) {
                                Intent intent = new Intent(activity, SelectionApssMenuActivity.class);
                                intent.putExtra("ShowDialog", "Yes");
                                startActivityForResult(intent, REQ_SELECTION_MENU);
                            }
                        }, true, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsDataModelClass admc = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_home_Id");
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled menu, or a result for any other request code, leaves the screen as it is.
        if (requestCode == REQ_SELECTION_MENU && resultCode == RESULT_OK) {
            showExitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this screen on its own. Leaving goes through
        // the dialog's exit button.
        showExitDialog();
    }

    private void showExitDialog() {
        exitDialog = new Dialog(activity);
        exitDialog.setContentView(R.layout.dialog_exit);

        RecyclerView rvExitApps = exitDialog.findViewById(R.id.rvExitApps);
        rvExitApps.setLayoutManager(new LinearLayoutManager(activity));
        CompanyAppAdAdapter adapter = new CompanyAppAdAdapter(activity, Constants.ExitArrayList);
        adapter.RegisterInterface(new CompanyAppAdAdapter.ClickItem() {
            @Override
            public void click(String appLink) {
                try {
                    // If no installed app handles the link, the exception is caught and printed,
                    // and the dialog stays open.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        rvExitApps.setAdapter(adapter);

        exitDialog.findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finishAffinity finishes this activity and the
                // ones below it in the task that share its affinity.
                exitDialog.dismiss();
                finishAffinity();
            }
        });
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // exitDialog is null when the dialog was never opened. A dialog that is still showing is
        // dismissed so that its window does not outlive the activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }
}
