/*
 * Checks that changing a lock from the backup screen, or opening voice setup from the menu, first
 * asks for the stored PIN or pattern. The stored lock decides which check screen opens: with a PIN
 * set the PIN check opens, and with only a pattern set both backup buttons open the pattern check.
 * The PassworsScreen extra tells the check what to start after a correct entry: 1 starts voice
 * setup, 2 PIN setup and 3 pattern setup. A correct entry starts that screen and finishes the
 * check; a wrong one shows a toast and stays. Stored lock state is seeded through
 * SharedPrefrencesData before each activity opens.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.drawPattern;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.BackupPasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.CheckPatternPassBeforVoice;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.CheckPinPassBeforVoice;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PatternPassActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PinLockScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.VoicePasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeLockTest {

    /**
     * The pattern as stored: the diagonal from the top-left cell (0,0) through the centre (1,1) to
     * (2,2), the same cells the tests draw with drawPattern.
     */
    private static final String PATTERN =
            "[(Row = 0, Col = 0), (Row = 1, Col = 1), (Row = 2, Col = 2)]";

    /** Clicks a button and returns the check screen it opened, after checking its extra. */
    private static Intent clickToCheck(Activity from, int button, Class<?> check, int screen) {
        // The click must start the check directly; nextStarted returns that intent.
        from.findViewById(button).performClick();
        Intent started = nextStarted();
        assertEquals(check.getName(), started.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails this comparison instead of throwing.
        assertEquals(screen, started.getIntExtra("PassworsScreen", 0));
        return started;
    }

    @Test
    public void changingTheSetPinAsksForItThenOpensPinSetup() {
        // Both the PIN value and the Pinlock flag are stored before the backup screen opens.
        SharedPrefrencesData.SetStringName("pinlockpassword", "2580");
        SharedPrefrencesData.setBoolenValue("Pinlock", true);
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        CheckPinPassBeforVoice check = open(CheckPinPassBeforVoice.class,
                clickToCheck(backup, R.id.img_pinlock, CheckPinPassBeforVoice.class, 2));

        typePin(check.findViewById(R.id.pin_lock_view), "2580");
        assertEquals(PinLockScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After a correct PIN the check closes itself as well as starting PIN setup.
        assertTrue(check.isFinishing());
    }

    @Test
    public void aPinSetFromTheBackupScreenIsCheckedOnItsNextTap() {
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        // With no lock stored yet, the PIN button skips the check and opens setup directly.
        backup.findViewById(R.id.img_pinlock).performClick();
        assertEquals(PinLockScreenActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The same backup instance is tapped again after the preferences change, so the button
        // reads the stored lock on each click, not once at creation.
        SharedPrefrencesData.SetStringName("pinlockpassword", "2580");
        SharedPrefrencesData.setBoolenValue("Pinlock", true);
        clickToCheck(backup, R.id.img_pinlock, CheckPinPassBeforVoice.class, 2);
    }

    @Test
    public void changingTheSetPatternAsksForItThenOpensPatternSetup() {
        SharedPrefrencesData.SetStringName("PatternPassword", PATTERN);
        SharedPrefrencesData.setBoolenValue("patterntestlock", true);
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        CheckPatternPassBeforVoice check = open(CheckPatternPassBeforVoice.class,
                clickToCheck(backup, R.id.img_patternlock, CheckPatternPassBeforVoice.class, 3));

        drawPattern(check.findViewById(R.id.pattern_lock_view), new int[]{0, 0}, new int[]{1, 1}, new int[]{2, 2});
        assertEquals(PatternPassActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void theMenuVoiceButtonGoesThroughTheCheckWithOne() {
        // Same NATIVOBJ seed that BackgroundTest and FontTest store before screens open.
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
        SharedPrefrencesData.SetStringName("pinlockpassword", "2580");
        SharedPrefrencesData.setBoolenValue("Pinlock", true);
        // ShowDialog is "No" here, unlike the "Yes" that MainActivity sends in LaunchTest.
        SelectionApssMenuActivity menu = open(SelectionApssMenuActivity.class,
                new Intent().putExtra("ShowDialog", "No"));
        CheckPinPassBeforVoice check = open(CheckPinPassBeforVoice.class,
                clickToCheck(menu, R.id.img_voicePassword, CheckPinPassBeforVoice.class, 1));

        typePin(check.findViewById(R.id.pin_lock_view), "2580");
        assertEquals(VoicePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withOnlyAPatternSetBothBackupButtonsCheckThePattern() {
        SharedPrefrencesData.SetStringName("PatternPassword", PATTERN);
        SharedPrefrencesData.setBoolenValue("patterntestlock", true);
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        CheckPatternPassBeforVoice check = open(CheckPatternPassBeforVoice.class,
                clickToCheck(backup, R.id.img_pinlock, CheckPatternPassBeforVoice.class, 2));

        drawPattern(check.findViewById(R.id.pattern_lock_view), new int[]{0, 0}, new int[]{1, 1}, new int[]{2, 2});
        assertEquals(PinLockScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWrongPinOrPatternOnTheCheckIsRefused() {
        SharedPrefrencesData.SetStringName("pinlockpassword", "2580");
        // Opened directly with extra 2, without the backup screen or the Pinlock flag; only the
        // stored PIN value is compared.
        CheckPinPassBeforVoice pinCheck = open(CheckPinPassBeforVoice.class,
                new Intent().putExtra("PassworsScreen", 2));
        typePin(pinCheck.findViewById(R.id.pin_lock_view), "1111");
        // The PIN check's toast is compared exactly, including its trailing space; the pattern
        // check's text is trimmed before comparing.
        assertEquals("Please try again later ", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(pinCheck.isFinishing());

        SharedPrefrencesData.SetStringName("PatternPassword", PATTERN);
        CheckPatternPassBeforVoice patternCheck = open(CheckPatternPassBeforVoice.class,
                new Intent().putExtra("PassworsScreen", 3));
        // The anti-diagonal (0,2), (1,1), (2,0) shares only the centre cell with the stored
        // pattern, so it must be refused.
        drawPattern(patternCheck.findViewById(R.id.pattern_lock_view), new int[]{0, 2}, new int[]{1, 1}, new int[]{2, 0});
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast().trim());
        assertNull(nextStarted());
        assertFalse(patternCheck.isFinishing());
    }
}
