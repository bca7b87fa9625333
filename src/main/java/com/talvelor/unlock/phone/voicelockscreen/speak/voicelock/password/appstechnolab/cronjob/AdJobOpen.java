/*
 * Schedules and runs a periodic background job that opens ShowAdJobActivity. timeForAd reads a
 * stored on/off flag and an interval in minutes from SharedPrefrencesData. When the flag is on, it
 * schedules a periodic request under TAG that replaces any earlier one; when it is off, it cancels
 * every job in the manager. The job manager gets a job for a tag from a JobCreator
 * (JobOpenInterface returns this class for TAG), and each run of onRunJob starts the activity from
 * a new thread.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.cronjob;

import android.content.Intent;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.ShowAdJobActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import java.util.concurrent.TimeUnit;

public class AdJobOpen extends Job {

    /**
     * JobOpenInterface.create returns this job for this tag.
     */
    public static final String TAG = "show_ad_tag";
    /**
     * Reassigned at the start of every timeForAd call and read only in that method's cancel
     * branch.
     */
    public static JobManager mJobManager;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull final Params params) {
        try {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Thread policies apply per thread, so lifting all StrictMode checks here
                        // affects only this worker thread.
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);

                        Intent intent = new Intent(getContext(), ShowAdJobActivity.class);
                        // NEW_TASK is required because the job's context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        try {
                            Log.d("No internet connection", e.toString());
                            e.printStackTrace();
                        } catch (Exception e1) {
                            Log.d("No internet connection", e1.toString());
                            e1.printStackTrace();
                        }
                    }

                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result.SUCCESS;
    }

    /**
     * Scheduling reads the flag and interval only here, so this must be called again after either
     * preference changes.
     */
    public static void timeForAd() {

        mJobManager = JobManager.instance();

        boolean isCheckTime = SharedPrefrencesData.getBoolenValue(Constants.IS_ADS_DIALOG);
        if (isCheckTime) {
            Log.e("On Job Check Value on >", "" + isCheckTime);
            String timeData = SharedPrefrencesData.getStringName(Constants.ADS_DIALOG_TIME);

            long time = 0;
            // An empty stored interval falls back to 15 minutes; any other value must parse as a
            // whole number of minutes, or parseLong throws NumberFormatException out of this
            // method.
            if (timeData.equals("")) {
                time = 15;
                Log.e("is Time==", "yes" + time);
            } else {
                Log.e("is Time==", "Bo" + timeData);
                time = Long.parseLong(timeData);
            }
            // Example: a stored "30" gives a 1,800,000 ms interval with a 300,000 ms flex window;
            // setUpdateCurrent replaces an existing request with the same tag instead of adding a
            // second one.
            new JobRequest.Builder(AdJobOpen.TAG)
                    .setPeriodic(TimeUnit.MINUTES.toMillis(time), TimeUnit.MINUTES.toMillis(5))
                    .setUpdateCurrent(true)
                    .build()
                    .schedule();
        } else {
            Log.e("On Job Check Value of >", "" + isCheckTime);
            if (mJobManager != null) {
                Log.e("On Job mJobManager   >", "Is Cancel Job yes");
                // cancelAll drops every request held by the manager, not only the ones under this
                // job's tag.
                mJobManager.cancelAll();
            }
        }
    }
}
