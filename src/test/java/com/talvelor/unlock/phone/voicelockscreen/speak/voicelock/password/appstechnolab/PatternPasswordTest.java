/*
 * Robolectric tests for setting a pattern password. The backup screen opens PatternPassActivity,
 * which stores the drawn pattern as text. ConfirmPatternActivity then compares a second drawing
 * with that text. When the drawings match, a security-question dialog runs. A non-empty answer
 * sets patterntestlock, saves the answer, opens the menu and finishes the confirm screen. The
 * tests also check that a mismatched or missing drawing is refused with a toast and starts
 * nothing.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.drawPattern;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.BackupPasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.ConfirmPatternActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PatternPassActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternPasswordTest {

    /**
     * Four dots as {row, col}: down the first column, then one step right on the bottom row.
     */
    private static final int[][] L_SHAPE = {{0, 0}, {1, 0}, {2, 0}, {2, 1}};

    @Test
    public void drawnPatternConfirmedWithTheSecurityAnswerOpensTheMenu() {
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        backup.findViewById(R.id.img_patternlock).performClick();
        Intent toSetup = nextStarted();
        assertEquals(PatternPassActivity.class.getName(), toSetup.getComponent().getClassName());

        PatternPassActivity setup = open(PatternPassActivity.class, toSetup);
        drawPattern(setup.findViewById(R.id.pattern_lock_view), L_SHAPE);
        setup.findViewById(R.id.btn_next).performClick();
        // The pattern is stored when Next is pressed, as Row/Col pairs in draw order, in the same
        // form LockScreenTest uses.
        assertEquals("[(Row = 0, Col = 0), (Row = 1, Col = 0), (Row = 2, Col = 0), (Row = 2, Col = 1)]",
                SharedPrefrencesData.getStringName("PatternPassword"));
        Intent toConfirm = nextStarted();
        assertEquals(ConfirmPatternActivity.class.getName(), toConfirm.getComponent().getClassName());

        ConfirmPatternActivity confirm = open(ConfirmPatternActivity.class, toConfirm);
        drawPattern(confirm.findViewById(R.id.pattern_lock_view), L_SHAPE);
        confirm.findViewById(R.id.btn_next).performClick();

        Dialog question = ShadowDialog.getLatestDialog();
        // Submitting with an empty answer shows a toast and starts nothing.
        question.findViewById(R.id.submit).performClick();
        assertEquals("Please fill the answer", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ((EditText) question.findViewById(R.id.txt_answer)).setText("Paris");
        question.findViewById(R.id.submit).performClick();
        // A filled answer sets the pattern flag and saves the answer under "question".
        assertTrue(SharedPrefrencesData.getBoolenValue("patterntestlock"));
        assertEquals("Paris", SharedPrefrencesData.getStringName("question"));
        assertEquals(SelectionApssMenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aDifferentPatternIsRefusedAndCleared() {
        // Stores the L shape directly, so this test needs no setup screen.
        SharedPrefrencesData.SetStringName("PatternPassword",
                "[(Row = 0, Col = 0), (Row = 1, Col = 0), (Row = 2, Col = 0), (Row = 2, Col = 1)]");
        ConfirmPatternActivity confirm = open(ConfirmPatternActivity.class, new Intent());
        PatternLockView grid = confirm.findViewById(R.id.pattern_lock_view);
        boolean[] cleared = {false};
        // Records onCleared, so the test can see that a refused pattern wipes the grid.
        grid.addPatternLockListener(new PatternLockViewListener() {
            public void onStarted() { }
            public void onProgress(List<PatternLockView.Dot> progressPattern) { }
            public void onComplete(List<PatternLockView.Dot> pattern) { }
            public void onCleared() { cleared[0] = true; }
        });
        // A top-row line that differs from the stored L shape.
        drawPattern(grid, new int[]{0, 0}, new int[]{0, 1}, new int[]{0, 2});
        confirm.findViewById(R.id.btn_next).performClick();

        assertEquals("Pattern not match ", ShadowToast.getTextOfLatestToast());
        assertTrue(cleared[0]);
        // The flag stays false after a refusal.
        assertFalse(SharedPrefrencesData.getBoolenValue("patterntestlock"));
        assertNull(nextStarted());
    }

    @Test
    public void nextBeforeDrawingIsRefusedOnBothScreens() {
        PatternPassActivity setup = open(PatternPassActivity.class, new Intent());
        setup.findViewById(R.id.btn_next).performClick();
        // Each screen has its own toast text, spelled exactly as asserted.
        assertEquals("Please enter passwrod ", ShadowToast.getTextOfLatestToast());

        ConfirmPatternActivity confirm = open(ConfirmPatternActivity.class, new Intent());
        confirm.findViewById(R.id.btn_next).performClick();
        assertEquals("Please enter Pattern", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
