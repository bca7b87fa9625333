/*
 * Application subclass that stores itself in a static field when constructed. In onCreate it
 * registers JobOpenInterface as a job creator with the android-job JobManager, so scheduled jobs
 * can be built from it.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import android.app.Application;
import android.content.Context;

import com.evernote.android.job.JobManager;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.cronjob.JobOpenInterface;

public class LockApplication extends Application{

    public static int notificationId = 1989;
    public static boolean lockScreenShow = false;
    public static LockApplication application;

    /**
     * The assignment is in the constructor, so the static field is set before onCreate runs.
     */
    public LockApplication(){
        application = this;
    }

    public void onCreate() {
        super.onCreate();
        JobManager.create(this).addJobCreator(new JobOpenInterface());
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
