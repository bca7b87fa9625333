/*
 * Holds one progress dialog in a static field shared by every activity, so callers show or hide it
 * through the class.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public static ProgressDialog progressDialog;

    /**
     * Dismisses a dialog left from an earlier call before replacing it, so one dialog is tracked;
     * failures while creating or showing it are only printed.
     */
    public static void ShowProgressDialog(Activity activity, String strMessage) {
        if (progressDialog != null)
            progressDialog.dismiss();
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(strMessage);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is static, so destroying any subclass hides whatever dialog is stored, even
        // one shown from another activity.
        hideProgressDialog();
    }
}
