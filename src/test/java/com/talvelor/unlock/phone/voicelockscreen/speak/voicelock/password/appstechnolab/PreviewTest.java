/*
 * Reaches the preview through the menu's preview button and checks what it shows. With the stored
 * "Date" at 1, the clock and date appear and stop updating once the screen is destroyed; at 0, the
 * clock stays hidden. The PIN, pattern and voice views cycle through their switch buttons, and the
 * security-question dialog opens and closes.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PreviewScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Before
    public void launchStoredTheNativeEntry() {
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
    }

    /**
     * Robolectric only records the intent the button starts, so the preview is built from that
     * recorded intent, extras and all, once its target has been checked.
     */
    private static PreviewScreenActivity openPreviewFromMenu() {
        Intent menuIntent = new Intent(RuntimeEnvironment.getApplication(), SelectionApssMenuActivity.class)
                .putExtra("ShowDialog", "No");
        open(SelectionApssMenuActivity.class, menuIntent).findViewById(R.id.ic_preview).performClick();
        Intent started = nextStarted();
        assertEquals(PreviewScreenActivity.class.getName(), started.getComponent().getClassName());
        return open(PreviewScreenActivity.class, started);
    }

    /** Which of the PIN, pattern and voice views and the pattern and voice icons show. */
    private static String shown(PreviewScreenActivity preview) {
        int[] ids = {R.id.pinView, R.id.patternView, R.id.speak_layout, R.id.pattern_pass, R.id.voice_pass};
        String[] names = {"pin", "pattern", "voice", "patternIcon", "voiceIcon"};
        StringBuilder visible = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (preview.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                // Names are joined in id order with single spaces. For example, the voice layout
                // and pattern icon visible give "voice patternIcon". INVISIBLE and GONE views both
                // count as hidden.
                visible.append(visible.length() == 0 ? "" : " ").append(names[i]);
            }
        }
        return visible.toString();
    }

    @Test
    public void withDateOnTheClockAndDateShowAndTheUnlockViewsSwitch() {
        SharedPrefrencesData.setInteger("Date", 1);
        PreviewScreenActivity preview = openPreviewFromMenu();
        passTime(10);

        assertEquals(View.VISIBLE, preview.findViewById(R.id.date_time_layout).getVisibility());
        assertTrue(((TextView) preview.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d"));
        // \p{L} matches letters of any script, so the check holds whatever language the names come
        // in; only the two-digit number is fixed.
        assertTrue(((TextView) preview.findViewById(R.id.date_day)).getText().toString().matches("\\p{L}+, \\p{L}+ \\d\\d"));

        // Voice shows first. The PIN button gives PIN with the pattern icon, that icon gives
        // pattern with the voice icon, and the voice icon returns to the start.
        assertEquals("voice patternIcon", shown(preview));
        preview.findViewById(R.id.pin_password).performClick();
        assertEquals("pin patternIcon", shown(preview));
        preview.findViewById(R.id.pattern_pass).performClick();
        assertEquals("pattern voiceIcon", shown(preview));
        preview.findViewById(R.id.voice_pass).performClick();
        assertEquals("voice patternIcon", shown(preview));

        // the clock stops once the preview is closed
        ActivityController<PreviewScreenActivity> closed = Robolectric.buildActivity(PreviewScreenActivity.class).setup();
        passTime(10);
        TextView time = closed.get().findViewById(R.id.time);
        closed.pause().stop().destroy();
        passTime(1000);
        // If a clock update were still scheduled after destroy, the next two seconds would write a
        // time back over the cleared text. The second passed before the clear lets already queued
        // work run first, so it cannot refill the text during the check.
        time.setText("");
        passTime(2000);
        assertEquals("", time.getText().toString());
    }

    @Test
    public void withDateOffTheClockStaysHidden() {
        SharedPrefrencesData.setInteger("Date", 0);
        PreviewScreenActivity preview = openPreviewFromMenu();
        passTime(2000);

        assertEquals(View.GONE, preview.findViewById(R.id.date_time_layout).getVisibility());
        // Two seconds have passed and the resource placeholder is still there, so the hidden clock
        // never wrote a time.
        assertEquals(preview.getString(R.string.lbl_time), ((TextView) preview.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void questionDialogOpensAndSubmitClosesIt() {
        PreviewScreenActivity preview = openPreviewFromMenu();

        preview.findViewById(R.id.dialog).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(5, ((android.widget.Spinner) dialog.findViewById(R.id.questionspinner)).getAdapter().getCount());

        // Submit closes the dialog even though the spinner's selection was never changed.
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
    }
}
