/*
 * Walks the voice-password setup: the menu's voice button, a screen that records a spoken phrase,
 * a confirm screen that must hear the same phrase, then the backup-password screen.
 * TestSupport.speak answers each microphone's recognise-speech request with the given words, as
 * the recogniser would. The first screen stores the phrase under "TEsting" on Next. The confirm
 * screen compares against it and, on a match, stores "VoicePassword" and sets "voiceTestPassword".
 * The other tests preset "TEsting" to check a mismatch and Next before speaking.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.speak;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.BackupPasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.ConfirmVoicePassActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.VoicePasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class VoicePasswordTest {

    @Test
    public void spokenPhraseConfirmedSavesVoicePasswordAndOpensBackup() {
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
        // The class has no @Before, so the "NATIVOBJ" entry is set here, in the one test that
        // opens the menu.
        SelectionApssMenuActivity menu = open(SelectionApssMenuActivity.class, new Intent().putExtra("ShowDialog", "No"));
        menu.findViewById(R.id.img_voicePassword).performClick();
        Intent toFirst = nextStarted();
        assertEquals(VoicePasswordActivity.class.getName(), toFirst.getComponent().getClassName());

        VoicePasswordActivity first = open(VoicePasswordActivity.class, toFirst);
        speak(first, R.id.img_voice, "open sesame");
        first.findViewById(R.id.btn_next).performClick();
        assertEquals("open sesame", SharedPrefrencesData.getStringName("TEsting"));
        Intent toConfirm = nextStarted();
        assertEquals(ConfirmVoicePassActivity.class.getName(), toConfirm.getComponent().getClassName());

        ConfirmVoicePassActivity confirm = open(ConfirmVoicePassActivity.class, toConfirm);
        // Spaces around the phrase still match. Both the label and the saved "VoicePassword" read
        // "open sesame", so the confirm screen trims what it hears before showing, comparing and
        // storing it.
        speak(confirm, R.id.img_voice, "  open sesame ");
        // The match label is read only after 800 ms of looper time, whereas the mismatch label in
        // the next test is checked at once.
        passTime(800);
        assertEquals("Your Voice Password : open sesame",
                ((TextView) confirm.findViewById(R.id.text_password)).getText().toString());
        // ShadowLog collects the app's Log calls, so this fails if any log message carries the
        // spoken phrase.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("sesame")));
        confirm.findViewById(R.id.btn_next).performClick();

        assertEquals("open sesame", SharedPrefrencesData.getStringName("VoicePassword"));
        assertTrue(SharedPrefrencesData.getBoolenValue("voiceTestPassword"));
        assertEquals(BackupPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void anotherPhraseOnConfirmIsShownAsMismatchAndRefused() {
        SharedPrefrencesData.SetStringName("TEsting", "open sesame");
        // Presetting "TEsting" puts the confirm screen in the state the first screen leaves,
        // without opening that screen.
        ConfirmVoicePassActivity confirm = open(ConfirmVoicePassActivity.class, new Intent());
        speak(confirm, R.id.img_voice, "close sesame");
        assertEquals("Password does not match. Try again",
                ((TextView) confirm.findViewById(R.id.text_password)).getText().toString());
        confirm.findViewById(R.id.btn_next).performClick();

        // After a mismatch, Next gives the same toast as when nothing was spoken.
        assertEquals("Please speak password", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefrencesData.getBoolenValue("voiceTestPassword"));
        // speak already took the recogniser request off Robolectric's started list, so null means
        // Next started no screen.
        assertNull(nextStarted());
    }

    @Test
    public void nextBeforeSpeakingIsRefusedOnBothScreens() {
        VoicePasswordActivity first = open(VoicePasswordActivity.class, new Intent());
        first.findViewById(R.id.btn_next).performClick();
        assertEquals("Please set password", ShadowToast.getTextOfLatestToast());

        SharedPrefrencesData.SetStringName("TEsting", "open sesame");
        ConfirmVoicePassActivity confirm = open(ConfirmVoicePassActivity.class, new Intent());
        confirm.findViewById(R.id.btn_next).performClick();
        assertEquals("Please speak password", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
