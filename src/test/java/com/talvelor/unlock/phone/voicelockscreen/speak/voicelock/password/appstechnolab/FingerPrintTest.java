/*
 * Exercises the hold-to-scan screen by sending raw touch events to its image view and advancing
 * the clock. Holding through the countdown finishes the screen. Letting go early vibrates, hides
 * the progress bar and leaves the screen open. The first test also reaches the screen through the
 * backup screen's finger button.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.BackupPasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.FingerPrintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class FingerPrintTest {

    private static void touch(View area, int action) {
        // Down time and event time are both the current uptime. The event goes straight to the
        // view at (50,50) with no meta state, so the view's touch handling runs without a window.
        long now = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, 50, 0));
    }

    private static ShadowVibrator vibrator(FingerPrintActivity screen) {
        // The shadow reports whether the vibrator is running, which the tests use to tell an early
        // release from a completed hold.
        return shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void holdingForTheWholeCountdownClosesTheScreen() {
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        backup.findViewById(R.id.img_finger).performClick();
        FingerPrintActivity screen = open(FingerPrintActivity.class, nextStarted());
        View area = screen.findViewById(R.id.image);

        touch(area, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar).getVisibility());
        // Not finishing at 9000 ms but finishing at 10100 ms places the end of the countdown after
        // 9 s and no later than about 10.1 s after the press.
        passTime(9000);
        assertFalse(screen.isFinishing());
        passTime(1100);
        assertTrue(screen.isFinishing());
        // Releasing after the screen has finished does not start the vibrator.
        touch(area, MotionEvent.ACTION_UP);
        assertFalse(vibrator(screen).isVibrating());
    }

    @Test
    public void lettingGoEarlyVibratesAndKeepsTheScreen() {
        FingerPrintActivity screen = open(FingerPrintActivity.class, new Intent());
        View area = screen.findViewById(R.id.image);

        touch(area, MotionEvent.ACTION_DOWN);
        passTime(3000);
        touch(area, MotionEvent.ACTION_UP);
        assertTrue(vibrator(screen).isVibrating());
        // The progress bar shown on press is gone again after an early release.
        assertEquals(View.GONE, screen.findViewById(R.id.bar).getVisibility());

        // By now 11000 ms have passed since the press, past the countdown of the first test, and
        // the screen is still open, so the release stopped the countdown.
        passTime(8000);
        assertFalse(screen.isFinishing());
    }
}
