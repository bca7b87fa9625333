/*
 * Robolectric tests for the blinking more-apps button on the backup screen. Developer names are
 * stored as a JSON array under DEV_NAME, and each tap opens a store search for the next name in
 * turn. The static IndexMore position is shared across the process, so freshRotation resets it,
 * along with DEVELOPER_NAME, both before and after each test.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.BackupPasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Before
    @After
    public void freshRotation() {
        // process-wide state, as a fresh launch has it
        Constants.IndexMore = -1;
        Constants.DEVELOPER_NAME = "developer_name";
    }

    /**
     * Clicks the button, requires an ACTION_VIEW intent, and returns its URI as a string for
     * comparison.
     */
    private static String tap(View button) {
        button.performClick();
        Intent search = nextStarted();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        return search.getData().toString();
    }

    @Test
    public void blinkingButtonSearchesTheStoreForEachDeveloperInTurnAndWrapsRound() {
        SharedPrefrencesData.SETDEVNAME("DEV_NAME", "[{\"dev_name\":\"North Labs\"},{\"dev_name\":\"South Labs\"}]");
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        View moreApps = backup.findViewById(R.id.imgMoreApps);
        // An attached animation is what makes the button blink.
        assertNotNull(moreApps.getAnimation());

        // With two names, taps go North, South, then back to North, wrapping after the last name.
        assertEquals("market://search?q=pub:North Labs", tap(moreApps));
        assertEquals("market://search?q=pub:South Labs", tap(moreApps));
        assertEquals("market://search?q=pub:North Labs", tap(moreApps));

        Constants.IndexMore = 5; // left past the end, as after the list shrank
        // An index beyond the list's end starts again from the first name.
        assertEquals("market://search?q=pub:North Labs", tap(moreApps));
    }

    @Test
    public void withNoStoredNamesTheAppsOwnDeveloperNameIsSearched() {
        SharedPrefrencesData.SETDEVNAME("DEV_NAME", "[]");
        BackupPasswordActivity backup = open(BackupPasswordActivity.class, new Intent());
        // An empty stored list falls back to a fixed developer name.
        assertEquals("market://search?q=pub:Talvelor Apps", tap(backup.findViewById(R.id.imgMoreApps)));
    }
}
