/*
 * Checks the font picker reached from settings, and that both clock screens draw their time text
 * in the chosen font, or in a bundled default when none is stored. A pick marks its row, stores
 * the fontSet flag and the asset path under "Font", then closes the picker after a delay.
 * PreviewScreenActivity and LockScreenActivity are then opened fresh and their time view's
 * typeface is traced back to the asset it was created from.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.FontSelectionActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.LockScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PreviewScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SettingActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

    @Before
    public void launchStoredTheNativeEntry() {
        // Same NATIVOBJ seed as BackgroundTest's setUp, stored before each test.
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
    }

    /** The asset a clock's typeface was made from, once its first tick has run. */
    private static String clockFont(Activity screen) {
        // Advancing 10 ms runs the clock's first posted update, so the time view has its typeface
        // before it is read.
        passTime(10);
        TextView time = screen.findViewById(R.id.time);
        // For a typeface built from an asset, the shadow's family name is the asset path, such as
        // "fonts/Arellion.otf".
        return shadowOf(time.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void pickedFontIsMarkedStoredAndUsedByBothClocks() {
        SettingActivity settings = SettingsTest.openSettingsFromMenu();
        // The date row is tapped before the font icon.
        settings.findViewById(R.id.re_date).performClick();
        settings.findViewById(R.id.ic_fontselection).performClick();
        Intent started = nextStarted();
        assertEquals(FontSelectionActivity.class.getName(), started.getComponent().getClassName());
        FontSelectionActivity fonts = open(FontSelectionActivity.class, started);
        RecyclerView list = fonts.findViewById(R.id.recycleview);
        // The picker is expected to list nine fonts.
        assertEquals(9, list.getAdapter().getItemCount());

        // Taps the third laid-out row (index 2).
        list.getChildAt(2).performClick();
        // Zero time runs only tasks already due, so the row redraw finishes without moving the
        // clock toward the picker's delayed close.
        passTime(0);

        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView check = list.getChildAt(i).findViewById(R.id.check);
            // Only the picked row shows font_true and every other laid-out row shows font_check;
            // the row index goes into the failure message.
            assertEquals("row " + i, i == 2 ? R.drawable.font_true : R.drawable.font_check,
                    shadowOf(check.getDrawable()).getCreatedFromResId());
        }
        assertTrue(SharedPrefrencesData.getBoolenValue("fontSet"));
        // Row index 2 stores the Arellion asset path.
        assertEquals("fonts/Arellion.otf", SharedPrefrencesData.getStringName("Font"));
        assertFalse(fonts.isFinishing());
        // The picker stays open after the pick and is finishing 500 ms later.
        passTime(500);
        assertTrue(fonts.isFinishing());

        assertEquals("fonts/Arellion.otf", clockFont(open(PreviewScreenActivity.class, new Intent())));
        assertEquals("fonts/Arellion.otf", clockFont(open(LockScreenActivity.class, new Intent())));
    }

    @Test
    public void withNoFontChosenTheClocksUseTheBundledDefault() {
        // Date is set to 1 while no Font is stored, so both clocks should fall back to the Gotham
        // asset.
        SharedPrefrencesData.setInteger("Date", 1);

        assertEquals("fonts/Gotham Bold Regular.ttf", clockFont(open(PreviewScreenActivity.class, new Intent())));
        assertEquals("fonts/Gotham Bold Regular.ttf", clockFont(open(LockScreenActivity.class, new Intent())));
    }
}
