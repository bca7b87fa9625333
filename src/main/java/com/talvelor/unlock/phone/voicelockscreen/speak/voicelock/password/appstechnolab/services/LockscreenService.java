/*
 * onCreate registers screenOffReceiver and onDestroy unregisters it, so the receiver lives exactly
 * as long as the service. Each onStartCommand makes sure the notification channel exists on
 * Android 8 and later, then calls startForeground. The receiver reads the "voiceTestPassword"
 * preference and LockApplication.lockScreenShow at every screen-off, so a change to either takes
 * effect without restarting the service.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.LockApplication;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.R;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.LockScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

/**
 * Kept in the foreground while the app runs. When the screen goes off and a voice password is set,
 * it shows LockScreenActivity, unless the lock screen is already showing.
 */
public class LockscreenService extends Service {

    private static final String CHANNEL_ID = "lockscreen";

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The lockScreenShow check keeps a second lock screen from being started while one is
            // already shown.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                    && SharedPrefrencesData.getBoolenValue("voiceTestPassword")
                    && !LockApplication.lockScreenShow) {
                Intent lock = new Intent(context, LockScreenActivity.class);
                // A start from a service context has no task of its own, so NEW_TASK is required.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen-off broadcasts reach only receivers that are registered at runtime, so the
        // registration has to happen here.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second channel, so
            // repeating it on every start is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(LockApplication.notificationId, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .build());
        // If the system kills the service, it is recreated and onStartCommand is called again with
        // a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
