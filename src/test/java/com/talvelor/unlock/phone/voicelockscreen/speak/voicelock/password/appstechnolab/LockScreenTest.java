/*
 * Robolectric tests for the lock screen and the service that launches it. setUp stores a voice
 * password, a PIN, a pattern and a security answer in SharedPrefrencesData, and registers the
 * unlock sound with ShadowMediaPlayer. Each test opens LockScreenActivity, either directly or
 * through a screen-off broadcast to a running LockscreenService. It then enters a credential with
 * the TestSupport helpers. An unlock is judged by whether a home intent was started and the lock
 * activity is finishing. The create listener saves the shadow of each new player, so soundPlayed
 * can read its state.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.drawPattern;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.speak;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.LockScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.MainActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.services.LockscreenService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /**
     * The stored form of a drawn pattern: the dots (0,0), (1,1) and (2,2) in draw order.
     * patternOnTheGridUnlocksWithTheSound draws exactly these dots.
     */
    private static final String PATTERN = "[(Row = 0, Col = 0), (Row = 1, Col = 1), (Row = 2, Col = 2)]";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array, so the lambda in setUp can assign to it. It holds the shadow of the
     * most recently created player and stays null until a player exists.
     */
    private final ShadowMediaPlayer[] sound = new ShadowMediaPlayer[1];

    @After
    public void lockScreenGone() {
        // Clearing the flag here means the next test does not start with a lock screen already
        // marked as shown.
        LockApplication.lockScreenShow = false; // process-wide; the screens here are never paused
    }

    @Before
    public void setUp() {
        // Also run before each test, because @After does not cover the first test in the run.
        lockScreenGone();
        // Gives the unlock sound resource a 200 ms duration and no preparation delay. The player
        // the lock screen builds for that URI can then be prepared and started under the shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.raw.unlock_sound), new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = shadow);
        SharedPrefrencesData.SetStringName("VoicePassword", "open sesame");
        // Marks a voice password as set; noLockScreenWithoutAVoicePassword turns this off to show
        // that the service then stays idle.
        SharedPrefrencesData.setBoolenValue("voiceTestPassword", true);
        SharedPrefrencesData.SetStringName("pinlockpassword", "2580");
        SharedPrefrencesData.SetStringName("PatternPassword", PATTERN);
        SharedPrefrencesData.SetStringName("question", "Paris");
    }

    /**
     * Takes the next started activity intent, which must be ACTION_MAIN with CATEGORY_HOME, and
     * requires the lock activity to be finishing. The unlock tests all end here.
     */
    private static void assertWentHome(Activity lock) {
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(lock.isFinishing());
    }

    /**
     * True only when a player was created and its shadow reports STARTED. Tests that never enable
     * Sound therefore see false.
     */
    private boolean soundPlayed() {
        return sound[0] != null && sound[0].getState() == ShadowMediaPlayer.State.STARTED;
    }

    /**
     * Screen-off arrives as a broadcast. Idling the main looper lets the service's receiver run
     * before the caller checks for a started activity.
     */
    private void screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffWhileTheServiceRunsShowsTheLockScreenAndTheSpokenPasswordUnlocks() {
        open(MainActivity.class, new Intent());
        // MainActivity starts the service on open. The test reuses that intent to build the
        // service, then calls startCommand with flags 0 and start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockscreenService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LockscreenService.class, service).create().startCommand(0, 1);

        screenOff();
        Intent shown = nextStarted();
        assertEquals(LockScreenActivity.class.getName(), shown.getComponent().getClassName());
        // Turns on the unlock sound before the lock screen is created.
        SharedPrefrencesData.setInteger("Sound", 1);
        LockScreenActivity lock = open(LockScreenActivity.class, shown);
        // A second screen-off while the lock screen is up must start nothing further.
        screenOff();
        assertNull(nextStarted());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The leading and trailing spaces still match the stored "open sesame".
        speak(lock, R.id.speack_voice, " open sesame ");
        assertWentHome(lock);
        assertTrue(soundPlayed());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void noLockScreenWithoutAVoicePassword() {
        SharedPrefrencesData.setBoolenValue("voiceTestPassword", false);
        // Built without an intent this time. With voiceTestPassword false, screen-off starts no
        // activity.
        Robolectric.buildService(LockscreenService.class).create().startCommand(0, 1);
        screenOff();
        assertNull(nextStarted());
    }

    @Test
    public void pinOnTheKeypadUnlocks() {
        LockScreenActivity lock = open(LockScreenActivity.class, new Intent());
        // The PIN button switches the screen to its keypad view before any digits are typed.
        lock.findViewById(R.id.pin_password).performClick();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pinView).getVisibility());
        typePin(lock.findViewById(R.id.pin_lock_view), "2580");
        assertWentHome(lock);
        // Sound is never set in this test, so no player reaches STARTED.
        assertFalse(soundPlayed());
    }

    @Test
    public void patternOnTheGridUnlocksWithTheSound() {
        SharedPrefrencesData.setInteger("Sound", 1);
        LockScreenActivity lock = open(LockScreenActivity.class, new Intent());
        lock.findViewById(R.id.pattern_pass).performClick();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.patternView).getVisibility());
        // Draws the same three diagonal dots as PATTERN, each given as {row, col}.
        drawPattern(lock.findViewById(R.id.pattern_lock_views), new int[]{0, 0}, new int[]{1, 1}, new int[]{2, 2});
        assertWentHome(lock);
        assertTrue(soundPlayed());
    }

    @Test
    public void securityAnswerUnlocks() {
        SharedPrefrencesData.setInteger("Sound", 1);
        LockScreenActivity lock = open(LockScreenActivity.class, new Intent());
        // Opens the security-question dialog. The typed answer is compared with the stored
        // "Paris".
        lock.findViewById(R.id.dialog).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.txt_answer)).setText("Paris");
        question.findViewById(R.id.submit).performClick();
        assertWentHome(lock);
        assertTrue(soundPlayed());
    }

    @Test
    public void wrongPasswordPinPatternOrAnswerKeepsTheScreenLocked() {
        LockScreenActivity lock = open(LockScreenActivity.class, new Intent());
        speak(lock, R.id.speack_voice, "close sesame");
        // The retry toast text includes its trailing space.
        assertEquals("Please try again ", ShadowToast.getTextOfLatestToast());
        // Reset so the next check cannot pass on the toast from the previous attempt.
        ShadowToast.reset();

        lock.findViewById(R.id.pin_password).performClick();
        typePin(lock.findViewById(R.id.pin_lock_view), "1111");
        assertEquals("Please try again ", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        lock.findViewById(R.id.pattern_pass).performClick();
        // The anti-diagonal shares only the middle dot with PATTERN, so it must be refused.
        drawPattern(lock.findViewById(R.id.pattern_lock_views), new int[]{0, 2}, new int[]{1, 1}, new int[]{2, 0});
        assertEquals("Please try again ", ShadowToast.getTextOfLatestToast());

        lock.findViewById(R.id.dialog).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.txt_answer)).setText("Rome");
        question.findViewById(R.id.submit).performClick();
        // A wrong answer closes the dialog rather than leaving it open for another try.
        assertFalse(question.isShowing());

        // None of the four wrong attempts may start the home intent or finish the screen.
        assertNull(nextStarted());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void hintAndClockShowWhenSwitchedOn() {
        LockScreenActivity plain = open(LockScreenActivity.class, new Intent());
        // With the Hint and Date settings unset, both views start hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.hint).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.date_time_layout).getVisibility());

        SharedPrefrencesData.setInteger("Hint", 1);
        SharedPrefrencesData.setInteger("Date", 1);
        // Built through a controller this time, so the test can later pause, stop and destroy this
        // instance.
        ActivityController<LockScreenActivity> screen = Robolectric.buildActivity(LockScreenActivity.class, new Intent()).setup();
        LockScreenActivity lock = screen.get();
        // Advancing 50 ms lets posted updates fill in the hint and the clock.
        passTime(50);
        // The hint shows the first two characters of "open sesame".
        assertEquals("Password Hint : op", ((TextView) lock.findViewById(R.id.hint)).getText().toString());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.date_time_layout).getVisibility());
        TextView time = lock.findViewById(R.id.time);
        // The clock text is two digits, a colon and two digits.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));

        // After destroy, the text is wiped and time is advanced. If the clock still ticked, the
        // text would be refilled; the empty result shows updates end with the activity.
        screen.pause().stop().destroy();
        passTime(1000);
        time.setText("");
        passTime(2000);
        assertEquals("", time.getText().toString());
    }

    @Test
    public void volumeAndPowerKeysAreSwallowed() {
        LockScreenActivity lock = open(LockScreenActivity.class, new Intent());
        // dispatchKeyEvent returning true means the screen consumed each key.
        assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POWER)));
    }
}
