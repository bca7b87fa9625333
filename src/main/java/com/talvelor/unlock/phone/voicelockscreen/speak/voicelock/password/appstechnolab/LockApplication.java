package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import android.app.Application;
import android.content.Context;

public class LockApplication extends Application{

    public static int notificationId = 1989;
    public static boolean lockScreenShow = false;
    public static LockApplication application;

    /**
     * The platform creates this instance; storing it here lets the static getters return it
     * instead of building another.
     */
    public LockApplication(){
        application = this;
    }

    public void onCreate() {
        super.onCreate();
    }

    public static Context getAppContext(){
        if(application == null){
            application = new LockApplication();
        }

        return application;
    }

    public static LockApplication getApp(){
        if(application == null){
            application = new LockApplication();
        }
        return application;
    }

}
