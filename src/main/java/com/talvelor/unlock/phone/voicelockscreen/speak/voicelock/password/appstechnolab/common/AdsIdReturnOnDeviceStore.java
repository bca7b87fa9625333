/*
 * Saves ad configuration as JSON strings in shared preferences and reads it back as
 * AdsDataModelClass objects. SaveAdsId writes a raw string under a key. Each getter reads that key
 * with an empty default, parses the JSON with Gson and logs its fields when the string is present,
 * and otherwise builds a default model. That default has account type "0", a fixed id and an empty
 * account number. The three getters differ only in their log labels and their defaults, and only
 * the banner default also sets a size.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common;

import android.util.Log;

import com.google.gson.Gson;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AdsDataModelClass;

public class AdsIdReturnOnDeviceStore {


    public static void SaveAdsId(String key, String value) {
        // The value must be JSON matching AdsDataModelClass, because the getters parse it with
        // Gson.
        SharedPrefrencesData.SETSAVEADSID(key, value);
    }


    public static AdsDataModelClass GetInterstitial(String key) {
        Gson gson = new Gson();
        String json = SharedPrefrencesData.GETSAVEADSID(key);
        // An empty string is what SharedPrefrencesData returns for a key that was never saved, so
        // this branch means stored data exists.
        if (!json.equalsIgnoreCase("")) {
            // Gson fills fields by name, so any field missing from the JSON stays unset and is
            // logged as null.
            AdsDataModelClass admc = gson.fromJson(json, AdsDataModelClass.class);

            Log.e("GetInt", "Int AccountType  " + admc.getAccountType());
            Log.e("GetInt", "Int AdsId  " + admc.getId());
            Log.e("GetInt", "Int AccountNo  " + admc.getAccountNo());

            return admc;
        } else {
            // Fallback when nothing is saved under the key, so callers never receive null from
            // this branch.
            AdsDataModelClass admc = new AdsDataModelClass();

            admc.setAccountType("0");
            admc.setId("ca-app-pub-3940256099942544/1033173712");
            admc.setAccountNo("");
            return admc;
        }
    }


    public static AdsDataModelClass GetBanner(String key) {
        Gson gson = new Gson();
        String json = SharedPrefrencesData.GETSAVEADSID(key);
        if (!json.equalsIgnoreCase("")) {
            AdsDataModelClass admc = gson.fromJson(json, AdsDataModelClass.class);

            Log.e("GetInt", "Banner AccountType  " + admc.getAccountType());
            Log.e("GetInt", "Banner AdsId  " + admc.getId());
            Log.e("GetInt", "Banner Size  " + admc.getAddSize());
            Log.e("GetInt", "Banner AccountNo  " + admc.getAccountNo());



            return admc;
        } else {
            AdsDataModelClass admc = new AdsDataModelClass();

            admc.setAccountType("0");
            admc.setId("ca-app-pub-3940256099942544/6300978111");
            // Only the banner default sets a size, "1", because only the banner model reads one.
            admc.setAddSize("1");
            admc.setAccountNo("");
            return admc;
        }
    }

    public static AdsDataModelClass GetNativeAds(String key) {
        Gson gson = new Gson();
        String json = SharedPrefrencesData.GETSAVEADSID(key);

        if (!json.equalsIgnoreCase("")) {
            AdsDataModelClass admc = gson.fromJson(json, AdsDataModelClass.class);

            Log.e("GetInt", "Native AccountType  " + admc.getAccountType());
            Log.e("GetInt", "Native AdsId  " + admc.getId());
            Log.e("GetInt", "Native AccountNo  " + admc.getAccountNo());



            return admc;
        } else {
            AdsDataModelClass admc = new AdsDataModelClass();

            admc.setAccountType("0");
            admc.setId("IMG_16_9_LINK#YOUR_PLACEMENT_ID");
            admc.setAccountNo("");
            return admc;
        }
    }


}
