package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.services;

import android.app.Activity;

/**
 * Pins the lock screen so the home button can't leave it, and unpins it again.
 */
public class LockscreenUtils {

    private Activity lockedActivity;

    public void lock(Activity activity) {
        lockedActivity = activity;
        activity.startLockTask();
    }

    public void unlock() {
        if (lockedActivity != null) {
            lockedActivity.stopLockTask();
            lockedActivity = null;
        }
    }
}
