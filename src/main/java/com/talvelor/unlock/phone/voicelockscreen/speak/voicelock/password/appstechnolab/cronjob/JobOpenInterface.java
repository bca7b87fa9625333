/*
 * Maps job tags to job instances for the job manager: AdJobOpen.TAG yields a new AdJobOpen and any
 * other tag yields null, meaning no job is created for it.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.cronjob;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class JobOpenInterface implements JobCreator {
    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case AdJobOpen.TAG:
                return new AdJobOpen();
            default:
                return null;
        }
    }
}
