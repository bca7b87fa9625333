/*
 * A window that exists only to show one interstitial and then close. It sets no content view. It
 * looks up the "atl_int_job_Id" config, asks AllInterstitialNewAd to display it, and finishes when
 * the ad callback fires.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;

public class ShowAdJobActivity extends AppCompatActivity {
    private Activity activity;


    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // A dim amount of 0 with FLAG_DIM_BEHIND keeps whatever is behind this window from being
        // darkened.
        window.setDimAmount(0);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        activity = this;
        try {
            AdsDataModelClass ADMC = AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_job_Id");
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, ADMC.getAccountType(), ADMC.getId(), ADMC.getAccountNo(), new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(final String isSuccess) {
                    // Closes on any callback result, since isSuccess is not checked.
                    ShowAdJobActivity.this.finish();
                }
            }, true, true);
        } catch (Exception e) {
            // If the lookup or display throws, the stack trace is printed and the activity closes.
            e.printStackTrace();
            finish();
        }
    }

}
