/*
 * Robolectric tests for setting a PIN password. PinLockScreenActivity stores a complete PIN when
 * Next is pressed and opens ConfirmPinPassword, which compares a second entry with the stored PIN.
 * On the first matching confirmation, the security-question dialog asks for an answer. The answer
 * is trimmed and must not end up empty. Saving it sets Pinlock and opens the menu. Once an answer
 * is stored, a later matching confirmation goes straight to the menu.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.ConfirmPinPassword;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PinLockScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinPasswordTest {

    @Test
    public void typedPinIsStoredAndConfirmScreenOpens() {
        PinLockScreenActivity screen = open(PinLockScreenActivity.class, new Intent());
        // The four digits are saved only when Next is pressed.
        typePin(screen.findViewById(R.id.pin_lock_view), "2580");
        screen.findViewById(R.id.btn_next).performClick();

        assertEquals("2580", SharedPrefrencesData.getStringName("pinlockpassword"));
        assertEquals(ConfirmPinPassword.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void nextBeforeAFullPinIsRefused() {
        PinLockScreenActivity screen = open(PinLockScreenActivity.class, new Intent());
        // Three digits are not a complete PIN, so Next is refused.
        typePin(screen.findViewById(R.id.pin_lock_view), "258");
        screen.findViewById(R.id.btn_next).performClick();

        assertEquals("Please enter Pin ", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // completed, then one digit deleted
        typePin(screen.findViewById(R.id.pin_lock_view), "0");
        // Typing "0" completes four digits, and DEL then removes one. Next must still be refused,
        // so the screen tracks the current length rather than whether four digits were ever
        // reached.
        TestSupport.findButton(screen.findViewById(R.id.pin_lock_view), "DEL").performClick();
        // Reset so the toast check below cannot pass on the earlier toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("Please enter Pin ", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void confirmedPinAsksTheSecurityAnswerOnceThenOpensTheMenu() {
        SharedPrefrencesData.SetStringName("pinlockpassword", "2580");
        ConfirmPinPassword confirm = open(ConfirmPinPassword.class, new Intent());
        typePin(confirm.findViewById(R.id.pin_lock_view), "2580");
        confirm.findViewById(R.id.btn_next).performClick();

        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        ((EditText) question.findViewById(R.id.txt_answer)).setText("   ");
        question.findViewById(R.id.submit).performClick();
        assertEquals("Please fill answer", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefrencesData.getBoolenValue("Pinlock"));
        assertNull(nextStarted());

        ((EditText) question.findViewById(R.id.txt_answer)).setText(" Casablanca ");
        question.findViewById(R.id.submit).performClick();
        // The surrounding spaces are trimmed before the answer is stored.
        assertEquals("Casablanca", SharedPrefrencesData.getStringName("question"));
        assertTrue(SharedPrefrencesData.getBoolenValue("Pinlock"));
        Intent menu = nextStarted();
        assertEquals(SelectionApssMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(confirm.isFinishing());

        // with the answer stored, a later confirmation goes straight to the menu
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
        open(SelectionApssMenuActivity.class, menu);
        // With the answer now stored, the second confirmation shows no dialog and goes straight to
        // the menu.
        ConfirmPinPassword again = open(ConfirmPinPassword.class, new Intent());
        typePin(again.findViewById(R.id.pin_lock_view), "2580");
        again.findViewById(R.id.btn_next).performClick();
        assertEquals(SelectionApssMenuActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aDifferentPinIsRefusedOnConfirm() {
        SharedPrefrencesData.SetStringName("pinlockpassword", "2580");
        ConfirmPinPassword confirm = open(ConfirmPinPassword.class, new Intent());
        // Differs from the stored PIN only in its last digit.
        typePin(confirm.findViewById(R.id.pin_lock_view), "2581");
        confirm.findViewById(R.id.btn_next).performClick();

        assertEquals("Please try again ", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefrencesData.getBoolenValue("Pinlock"));
        assertNull(nextStarted());
    }
}
