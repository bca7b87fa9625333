// Stand-in for the ad service SDK's banner ads: loads no banner; reports a failure at once so the caller hides the slot.
package com.androidads.adsdemo;

import android.app.Activity;
import android.view.View;

public class AllBannerAds {

    public interface MyCallback {
        void callbackCallSuccess(View view);

        void callbackCallFail(String msg);

        void callbackCallClose();
    }

    private static final AllBannerAds INSTANCE = new AllBannerAds();

    public static AllBannerAds getInstance() {
        return INSTANCE;
    }

    public void BannerAds(Activity activity, String accountType, String addSize, String id,
                          MyCallback callback, String accountNo) {
        if (callback != null) callback.callbackCallFail("no ad");
    }
}
