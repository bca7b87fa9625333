/*
 * Static helpers for the UI and the device. They cover a network check that can show an alert, two
 * kinds of alert dialog, a text emptiness test, showing and hiding the soft keyboard, and loading
 * fonts from assets. isNetworkAvailable checks the mobile and Wi-Fi connections. When neither is
 * connected, alert is true and the context is an Activity, it posts showAlertWithFinis to the UI
 * thread. That dialog cannot be cancelled, and its OK button can also finish the activity. Both
 * font methods load a new Typeface from assets on each call.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;

public class Utills {

    /**
     * is network available in the device
     *
     * @param context
     * @param alert
     *            is alert dialog to be show or not
     * @param isFinish
     *            whether the activity is finished when the alert is dismissed
     */
    public static boolean isNetworkAvailable(final Context context, boolean alert, final boolean isFinish) {
        // Stays false when the context or the connectivity service is null.
        boolean isGlobalNetworkAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Either info can be null on a device that lacks that kind of network, so each one
                // is null-checked before use.
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean isMobileAvailability = false;

                if (mobileNetworkInfo != null) {
                    isMobileAvailability = mobileNetworkInfo.isAvailable();
                }

                boolean isMobileNW = false;
                boolean isWifiNW = false;
                // Connection state is read only when at least one network is available. For
                // example, available and connecting Wi-Fi with no mobile info gives isWifiNW true
                // and a result of true.
                if ((wifiNetworkInfo != null && wifiNetworkInfo.isAvailable()) || isMobileAvailability) {
                    if (mobileNetworkInfo != null) {
                        isMobileNW = mobileNetworkInfo.isConnectedOrConnecting();
                    }
                    if (wifiNetworkInfo != null) {
                        isWifiNW = wifiNetworkInfo.isConnectedOrConnecting();
                    }
                }

                if (isMobileNW || isWifiNW) {
                    isGlobalNetworkAvailable = true;
                }
            }
            // Runs for every non-null context, whether or not the device is online.
            context.setTheme(R.style.AppTheme);
            if (!isGlobalNetworkAvailable) {
                if (alert) {
                    Log.v("TAG", "context : " + context.toString());
                    // The alert needs an Activity; for any other context the method just returns
                    // false with no dialog.
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread because the caller may be on a
                                // background thread, and the dialog must be built on the UI
                                // thread.
                                Utills.showAlertWithFinis(((Activity) context), context.getString(R.string.app_name),
                                        context.getString(R.string.network_alert), isFinish);
                            }
                        });
                    }
                }
            }
        }
        return isGlobalNetworkAvailable;
    }

    public static void showAlertWithFinis(final Activity activity, String title, String message, final boolean isFinish) {
        // Nothing is shown when the activity is null or already finishing, which avoids attaching
        // a dialog to a window that is going away.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity,R.style.CustomAppCompatAlertDialogStyle);
            alert.setTitle(title);
            alert.setMessage(message);
            // The dialog cannot be cancelled with back or an outside tap, so OK is the only way to
            // close it.
            alert.setCancelable(false);

            // Setting positive button

            alert.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        // With isFinish set, OK also finishes the activity after closing the
                        // dialog, as for the network alert.
                        if (isFinish) {
                            if (activity != null && !activity.isFinishing()) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    activity.finish();
                                }
                            }
                        } else {
                            if (activity != null && !activity.isFinishing()) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    }
                }
            }).show();
        }
    }

    public static boolean isEmpty(CharSequence charSequence) {
        // True for null, "", "null" and "NULL", but false for " ", because whitespace is not
        // trimmed.
        return TextUtils.isEmpty(charSequence) || charSequence.toString().equalsIgnoreCase("null");
    }


    public static void hideKeyBoard(View v, Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses v's window token, so v must be attached to a window for the keyboard to close.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showKeyBoard(View v, Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    public static void showAlert(final Activity activity, String title, String message) {
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity,R.style.CustomAppCompatAlertDialogStyle);
            alert.setTitle(title);
            alert.setMessage(message);

            // With a null listener, OK only closes the dialog; unlike showAlertWithFinis, this
            // dialog can still be cancelled.
            alert.setPositiveButton(activity.getString(R.string.ok), null).show();
        }
    }
    /**
     * name is an asset path such as Constants.gothamLight. A missing asset makes
     * createFromAsset throw RuntimeException, and each call creates a new Typeface.
     */
    public static Typeface SetCustomFontTypeface(String name, Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), name);
        return tf;
    }
    /**
     * Does the same as SetCustomFontTypeface: it takes an asset path and creates a new Typeface on
     * each call.
     */
    public static  Typeface SetCustomFont(String font, Context context){
        Typeface tf = Typeface.createFromAsset(context.getAssets(), font);
        return tf;
    }


}
