// Stand-in for the ad service SDK's interstitial ads: shows no ad; reports back at once so the caller goes on.
package com.androidads.adsdemo;

import android.app.Activity;

public class AllInterstitialNewAd {

    public interface MyCallback {
        void callbackCall(String msg);
    }

    private static final AllInterstitialNewAd INSTANCE = new AllInterstitialNewAd();

    public static AllInterstitialNewAd getInstance() {
        return INSTANCE;
    }

    /** Would preload an ad; there is nothing to prepare. */
    public void AllInterstitialNewAd(Activity activity, String accountType, String id, String accountNo, boolean b) {
    }

    /** Shows nothing and tells the caller at once that the (absent) ad is closed. */
    public void displayInterstitial(Activity activity, String accountType, String id, String accountNo,
                                    MyCallback callback, boolean b1, boolean b2) {
        if (callback != null) callback.callbackCall("closed");
    }
}
