/*
 * Wraps one private SharedPreferences file named "VoiceLock", fetched from the application context
 * on every call, with typed getters and setters grouped by purpose. All setters use apply. With
 * apply, the in-memory value changes at once and the disk write happens in the background. Each
 * getter has its own default for a missing key: a developer name resource, false, an empty string,
 * 0, a drawable id or 1. Several pairs store the same type and differ only in their names and
 * defaults.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.LockApplication;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;

public class SharedPrefrencesData {


    private static SharedPreferences get() {

        // Relies on LockApplication.getAppContext returning a context, and the file name
        // "VoiceLock" must stay the same or earlier saved values are no longer found.
        return LockApplication.getAppContext().getSharedPreferences("VoiceLock", Context.MODE_PRIVATE);
    }


    public static String getStringName(String key) {
        // A missing key returns the developer_name string resource, not an empty string.
        return get().getString(key,LockApplication.getAppContext().getString(R.string.developer_name));
    }

    public static void SetStringName(String key,String value) {
       get().edit().putString(key,value).apply();
    }


	public static boolean getBoolenValue(String key) {
		return get().getBoolean(key, false);
	}

	public static void setBoolenValue(String key, boolean value) {
		get().edit().putBoolean(key, value).apply();
	}




    public static String getLng(String key) {
        return get().getString(key, "");
    }

    public static void SetLngl(String key, String value) {
        get().edit().putString(key, value).apply();
    }



    public static void setInteger(String key, int value) {
        get().edit().putInt(key, value).apply();
    }
    public static int getInteger(String key) {
        // A missing key returns 0, the same as a stored 0, so callers cannot tell the two apart.
        return get().getInt(key, 0);
    }

    public static void setImage(String key, int value) {
        get().edit().putInt(key, value).apply();
    }
    public static int getImage(String key) {
        // The default is a drawable resource id, so the stored int is expected to be a resource id
        // as well.
        return get().getInt(key, R.drawable.pre_1);
    }

    public static int getAdint(String key) {
        // Unlike getInteger, a missing key returns 1.
        return get().getInt(key, 1);
    }

    public static void setAdint(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static String GETSAVEADSID(String key) {
        // An empty default is what AdsIdReturnOnDeviceStore checks to decide between parsing the
        // stored JSON and building a fallback model.
        return get().getString(key, "");
    }

    public static void SETSAVEADSID(String key, String value) {
        get().edit().putString(key, value).apply();
    }


    public static String GETDENAME(String key) {
        // Returns an empty string when nothing is saved; GetDeveloperName parses whatever this
        // returns.
        return get().getString(key, "");
    }

    public static void SETDEVNAME(String key, String value) {
        get().edit().putString(key, value).apply();
    }


}
