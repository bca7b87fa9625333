/*
 * Drives AdJobOpen.timeForAd through the IS_ADS_DIALOG and ADS_DIALOG_TIME preferences and reads
 * back from the JobManager what it scheduled. It then runs the job the way the platform job
 * service would and follows the ShowAdJobActivity that the job starts.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.ShowAdJobActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.cronjob.AdJobOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The periodic ad job, as the launch schedules it and the platform's job service runs it. */
@RunWith(RobolectricTestRunner.class)
public class AdJobTest {

    @Test
    public void scheduledJobOpensTheAdScreenWhichClosesAfterItsAd() {
        SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, true);
        // The interval is read as a number of minutes: "30" becomes 30 × 60,000 = 1,800,000 ms in
        // the check below.
        SharedPrefrencesData.SetStringName(Constants.ADS_DIALOG_TIME, "30");
        AdJobOpen.timeForAd();

        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(AdJobOpen.TAG);
        // After a single call, exactly one request carries the job's tag.
        assertEquals(1, requests.size());
        JobRequest request = requests.iterator().next();
        assertTrue(request.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(30), request.getIntervalMs());

        PlatformJobService service = Robolectric.buildService(PlatformJobService.class).create().get();
        // executeJobRequest runs the job body directly instead of waiting for the scheduler.
        new JobProxy.Common(service, new JobCat("host"), request.getJobId()).executeJobRequest(request, null);
        // The activity start can arrive after the call returns, so the test idles until a start is
        // recorded before taking it.
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowAdJobActivity.class.getName(), started.getComponent().getClassName());

        ShowAdJobActivity ad = Robolectric.buildActivity(ShowAdJobActivity.class, started).setup().get();
        // In this environment the ad screen is already finishing right after setup.
        assertTrue(ad.isFinishing());

        // With "none" saved as the id of the job placement, the screen still closes at once.
        AdsIdReturnOnDeviceStore.SaveAdsId("atl_int_job_Id", "none");
        assertTrue(Robolectric.buildActivity(ShowAdJobActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void withoutTheFlagAllJobsAreCancelledAndAnEmptyTimeMeansFifteenMinutes() {
        SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, true);
        // An empty time falls back to 15 minutes, which is 900,000 ms.
        SharedPrefrencesData.SetStringName(Constants.ADS_DIALOG_TIME, "");
        AdJobOpen.timeForAd();
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(AdJobOpen.TAG).iterator().next();
        assertEquals(TimeUnit.MINUTES.toMillis(15), request.getIntervalMs());

        // Turning the flag off cancels every job, not only those with this tag, as the empty
        // getAllJobRequests shows.
        SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, false);
        AdJobOpen.timeForAd();
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());
    }
}
