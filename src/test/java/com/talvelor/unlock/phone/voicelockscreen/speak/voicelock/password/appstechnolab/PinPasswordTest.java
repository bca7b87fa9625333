package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.ConfirmPinPassword;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PinLockScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinPasswordTest {

    @Test
    public void typedPinIsStoredAndConfirmScreenOpens() {
        PinLockScreenActivity screen = open(PinLockScreenActivity.class, new Intent());
        typePin(screen.findViewById(R.id.pin_lock_view), "2580");
        screen.findViewById(R.id.btn_next).performClick();

        assertEquals("2580", SharedPrefrencesData.getStringName("pinlockpassword"));
        assertEquals(ConfirmPinPassword.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void nextBeforeAFullPinIsRefused() {
        PinLockScreenActivity screen = open(PinLockScreenActivity.class, new Intent());
        typePin(screen.findViewById(R.id.pin_lock_view), "258");
        screen.findViewById(R.id.btn_next).performClick();

        assertEquals("Please enter Pin ", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
