/*
 * Checks the settings screen's three toggle rows, its gift button and its back button. Each row
 * flips an integer between 1 and 0 under its key ("Date", "Sound", "Hint") in SharedPrefrencesData
 * and shows or hides its check image to match. A screen opened afresh reads the stored values,
 * both for its images and for its first tap. Screens come through the menu where the path matters,
 * and straight from an empty intent where only stored values do.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SettingActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void launchStoredTheNativeEntry() {
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
    }

    /** Opens the settings the way a user does: the menu's settings button. */
    static SettingActivity openSettingsFromMenu() {
        Intent menuIntent = new Intent(RuntimeEnvironment.getApplication(), SelectionApssMenuActivity.class)
                .putExtra("ShowDialog", "No");
        // Robolectric records the intent the settings button starts instead of launching it, so
        // the settings screen is built from that recorded intent.
        open(SelectionApssMenuActivity.class, menuIntent).findViewById(R.id.img_setting).performClick();
        Intent started = nextStarted();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        return open(SettingActivity.class, started);
    }

    private static int imageOf(ImageView view) {
        // Drawables are compared through Robolectric's record of the resource id each was loaded
        // from, such as R.drawable.ic_check_box, rather than by content.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachToggleStoresOneThenZeroAndItsCheckFollows() {
        SettingActivity settings = openSettingsFromMenu();
        int[][] rows = {{R.id.re_date, R.id.dates_check}, {R.id.set_sound, R.id.sounds_check},
                {R.id.unlock_hint, R.id.hints_check}};
        String[] keys = {"Date", "Sound", "Hint"};
        for (int i = 0; i < rows.length; i++) {
            View row = settings.findViewById(rows[i][0]);
            ImageView check = settings.findViewById(rows[i][1]);

            // Three taps per row expect 1, then 0, then 1, so a toggle that only ever sets one
            // value fails on the second or third tap. keys[i] is the assertion message, naming the
            // failing row.
            row.performClick();
            assertEquals(keys[i], 1, SharedPrefrencesData.getInteger(keys[i]));
            assertEquals(View.VISIBLE, check.getVisibility());
            assertEquals(R.drawable.ic_check_box, imageOf(check));

            row.performClick();
            assertEquals(keys[i], 0, SharedPrefrencesData.getInteger(keys[i]));
            // Only visibility is checked for a cleared row, not which drawable it holds.
            assertEquals(View.GONE, check.getVisibility());

            row.performClick();
            assertEquals(keys[i], 1, SharedPrefrencesData.getInteger(keys[i]));
            assertEquals(View.VISIBLE, check.getVisibility());
        }
    }

    @Test
    public void storedOnesShowCheckedOnANewStart() {
        SharedPrefrencesData.setInteger("Date", 1);
        SharedPrefrencesData.setInteger("Sound", 0);
        SharedPrefrencesData.setInteger("Hint", 1);

        SettingActivity settings = open(SettingActivity.class, new Intent());

        assertEquals(R.drawable.ic_check_box, imageOf(settings.findViewById(R.id.dates_check)));
        // A stored 0 shows the unchecked image at start-up, whereas the tap test above only checks
        // that a cleared row's image is GONE.
        assertEquals(R.drawable.ic_uncheck_box, imageOf(settings.findViewById(R.id.sounds_check)));
        assertEquals(R.drawable.ic_check_box, imageOf(settings.findViewById(R.id.hints_check)));
    }

    @Test
    public void firstTapOnANewStartFlipsTheStoredValue() {
        SharedPrefrencesData.setInteger("Date", 1);
        SharedPrefrencesData.setInteger("Sound", 0);
        SharedPrefrencesData.setInteger("Hint", 1);

        SettingActivity settings = open(SettingActivity.class, new Intent());
        // Each first tap inverts its stored value: Date 1 to 0, Sound 0 to 1, Hint 1 to 0. So the
        // rows act on the preferences rather than on a fixed starting state.
        settings.findViewById(R.id.re_date).performClick();
        settings.findViewById(R.id.set_sound).performClick();
        settings.findViewById(R.id.unlock_hint).performClick();

        assertEquals(0, SharedPrefrencesData.getInteger("Date"));
        assertEquals(1, SharedPrefrencesData.getInteger("Sound"));
        assertEquals(0, SharedPrefrencesData.getInteger("Hint"));
    }

    @Test
    public void giftGoesThroughTheInterstitialThenBlastsAndFillsAgain() {
        SettingActivity settings = openSettingsFromMenu();
        ImageView gift = settings.findViewById(R.id.ivGifts);

        gift.performClick();
        // The tap replaces the gift's background with a running frame animation whose first frame
        // is ic_blast_1.
        AnimationDrawable blast = (AnimationDrawable) gift.getBackground();
        assertEquals(R.drawable.ic_blast_1, shadowOf(blast.getFrame(0)).getCreatedFromResId());
        assertTrue(blast.isRunning());

        // After 750 ms of looper time, the background is a different running animation starting at
        // ic_gift_1.
        passTime(750);
        AnimationDrawable filling = (AnimationDrawable) gift.getBackground();
        assertEquals(R.drawable.ic_gift_1, shadowOf(filling.getFrame(0)).getCreatedFromResId());
        assertTrue(filling.isRunning());
    }

    @Test
    public void backReturnsToTheMenuWithoutItsPromoDialog() {
        SettingActivity settings = openSettingsFromMenu();

        settings.findViewById(R.id.ic_back).performClick();

        Intent started = nextStarted();
        assertEquals(SelectionApssMenuActivity.class.getName(), started.getComponent().getClassName());
        // The menu is asked for with ShowDialog "No", the same extra the tests put on menus they
        // open, and the settings screen finishes rather than staying beneath it.
        assertEquals("No", started.getStringExtra("ShowDialog"));
        assertTrue(settings.isFinishing());
    }
}
