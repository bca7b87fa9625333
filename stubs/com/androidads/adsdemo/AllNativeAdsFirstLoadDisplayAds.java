// Stand-in for the ad service SDK's native ads: fills no container; reports a failure at once so the caller shows its fallback.
package com.androidads.adsdemo;

import android.app.Activity;
import android.widget.FrameLayout;

public class AllNativeAdsFirstLoadDisplayAds {

    public interface MyCallback {
        void callbackCallSuccess(String v);

        void callbackCallFail(String v);

        void callbackCallClose();
    }

    private static final AllNativeAdsFirstLoadDisplayAds INSTANCE = new AllNativeAdsFirstLoadDisplayAds();

    public static AllNativeAdsFirstLoadDisplayAds getInstance() {
        return INSTANCE;
    }

    public void AllNativAdsDisplayThisAds(Activity activity, String accountType, String id, MyCallback callback,
                                          com.facebook.ads.NativeAdLayout fb, FrameLayout google,
                                          com.appnext.nativeads.NativeAdView appnext) {
        if (callback != null) callback.callbackCallFail("no ad");
    }
}
