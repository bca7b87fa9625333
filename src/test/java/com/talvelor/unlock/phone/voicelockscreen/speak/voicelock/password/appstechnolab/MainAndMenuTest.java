/*
 * Robolectric tests for the main screen and the selection menu. Before each test, storeLaunchData
 * seeds the static lists in Constants: two home apps, one exit app and no promo entries. It also
 * resets the promo index and the stored native object, so no test inherits another's state. The
 * tests follow the main screen's start button into the menu and back into the exit dialog. They
 * also cover menu navigation and its ADCOUNT counter, the promo dialog, the tappable native image,
 * and row recycling in the exit list.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.idleUntil;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.install;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.layOut;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.BackupPasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.CheckPinPassBeforVoice;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.MainActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PreviewScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SettingActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.VoicePasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.HomeExitModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.PackageNameImageClass;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.services.LockscreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** The main screen and the selection menu, with the lists the launch stores. */
@RunWith(RobolectricTestRunner.class)
public class MainAndMenuTest {

    @Before
    public void storeLaunchData() {
        // Two home apps; the main screen's list must show exactly this many rows.
        Constants.HomeArrayList = apps("[{\"app_name\":\"Notes\",\"app_url\":\"com.example.notes\"},"
                + "{\"app_name\":\"Weather\",\"app_url\":\"com.example.weather\"}]");
        // One exit app; the exit dialog's list must show one row.
        Constants.ExitArrayList = apps("[{\"app_name\":\"Compass\",\"app_url\":\"com.example.compass\"}]");
        Constants.packageNameImages.clear();
        // Reset to -1 together with the empty promo list, so no earlier test's position carries
        // over.
        Constants.Index = -1;
        // The literal string "null". houseNativeImageOpensItsLinkAndNoDialogWhenAskedNot replaces
        // it with a JSON object.
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
    }

    @Test
    public void mainListsHomeAppsAndStartOpensTheMenuThenTheExitDialog() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Opening the main screen starts LockscreenService.
        assertEquals(LockscreenService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        RecyclerView homeApps = main.findViewById(R.id.rvHomeApps);
        assertEquals(2, homeApps.getAdapter().getItemCount());

        main.findViewById(R.id.btnStart).performClick();
        // Start opens the menu for a result and passes ShowDialog "Yes".
        Intent toMenu = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SelectionApssMenuActivity.class.getName(), toMenu.getComponent().getClassName());
        assertEquals("Yes", toMenu.getStringExtra("ShowDialog"));

        SelectionApssMenuActivity menu = open(SelectionApssMenuActivity.class, toMenu);
        // Back on the menu sets RESULT_OK. Robolectric does not deliver the result to the main
        // screen by itself, so the test hands it over with receiveResult, and the exit dialog then
        // appears.
        menu.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        shadowOf(main).receiveResult(toMenu, Activity.RESULT_OK, new Intent());

        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        RecyclerView exitApps = exit.findViewById(R.id.rvExitApps);
        assertEquals(1, exitApps.getAdapter().getItemCount());
        // layOut gives the list a size so it creates rows. Tapping the only row opens
        // PLAYSTORE_URL plus that app's package.
        layOut(exitApps, 300, 300).getChildAt(0).performClick();
        assertEquals(Constants.PLAYSTORE_URL + "com.example.compass", nextStarted().getDataString());

        // The dialog's exit button finishes the main screen.
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Back shows a confirmation dialog instead of finishing at once.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndEverySecondClickGoesThroughTheAd() {
        // ShowDialog "No" keeps the promo dialog from appearing over the menu.
        SelectionApssMenuActivity menu = open(SelectionApssMenuActivity.class, new Intent().putExtra("ShowDialog", "No"));

        menu.findViewById(R.id.ic_preview).performClick();
        assertEquals(PreviewScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        // ADCOUNT reads 2 after the first button and 1 after the second, alternating between
        // clicks.
        assertEquals(2, SharedPrefrencesData.getAdint("ADCOUNT"));

        menu.findViewById(R.id.img_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, SharedPrefrencesData.getAdint("ADCOUNT"));

        // Backup is refused with a toast, and nothing starts, until voiceTestPassword is true.
        menu.findViewById(R.id.img_backup).performClick();
        assertNull(nextStarted());
        assertEquals("Please set voice Password ", ShadowToast.getTextOfLatestToast());
        SharedPrefrencesData.setBoolenValue("voiceTestPassword", true);
        menu.findViewById(R.id.img_backup).performClick();
        assertEquals(BackupPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Without Pinlock, the voice-password button opens VoicePasswordActivity directly. With
        // Pinlock set, it opens CheckPinPassBeforVoice with PassworsScreen 1 instead.
        menu.findViewById(R.id.img_voicePassword).performClick();
        assertEquals(VoicePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        SharedPrefrencesData.setBoolenValue("Pinlock", true);
        menu.findViewById(R.id.img_voicePassword).performClick();
        Intent check = nextStarted();
        assertEquals(CheckPinPassBeforVoice.class.getName(), check.getComponent().getClassName());
        assertEquals(1, check.getIntExtra("PassworsScreen", 0));
    }

    @Test
    public void promoDialogShowsTheNextAppNotInstalledAndOpensItsLink() {
        Constants.packageNameImages.add(promo("com.example.promo.one", "Get One"));
        Constants.packageNameImages.add(promo("com.example.promo.two", "Get Two"));
        // Only the first promo package is installed, so the dialog must move on to the second.
        install("com.example.promo.one");

        open(SelectionApssMenuActivity.class, new Intent().putExtra("ShowDialog", "Yes"));
        // The promo dialog appears after a delay; 1000 ms covers it.
        passTime(1000);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertEquals("Get Two", ((TextView) promo.findViewById(R.id.tvDownloadThisSteps)).getText().toString());
        // Showing "Get Two" leaves a single entry in the promo list.
        assertEquals(1, Constants.packageNameImages.size());

        promo.findViewById(R.id.rlTouchRedirect).performClick();
        // The redirect area opens the promo's full URL. The close button then dismisses the
        // dialog.
        assertEquals(Constants.PLAYSTORE_URL + "com.example.promo.two", nextStarted().getDataString());
        promo.findViewById(R.id.ibtnClose).performClick();
        assertTrue(!promo.isShowing());
    }

    @Test
    public void houseNativeImageOpensItsLinkAndNoDialogWhenAskedNot() {
        Constants.packageNameImages.add(promo("com.example.promo.one", "Get One"));
        // A native object with a package name, a store link and an image URL. The assertions here
        // check only visibility and the link.
        SharedPrefrencesData.SetStringName("NATIVOBJ", "{\"package_name\":\"com.example.radio\","
                + "\"playstore_link\":\"market://details?id=com.example.radio\",\"image\":\"http://127.0.0.1:1/none.png\"}");
        SelectionApssMenuActivity menu = open(SelectionApssMenuActivity.class, new Intent().putExtra("ShowDialog", "No"));
        passTime(1000);
        // No dialog appears even though a promo entry exists, because ShowDialog is "No".
        assertNull(ShadowDialog.getLatestDialog());

        View house = menu.findViewById(R.id.ivNativAds);
        assertEquals(View.VISIBLE, house.getVisibility());
        // The native image reacts to an ACTION_DOWN touch at (1, 1), not to a click, and opens the
        // stored playstore_link.
        house.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("market://details?id=com.example.radio", nextStarted().getDataString());
    }

    @Test
    public void withNoAppForStoreLinksTappingAHomeAppOpensNothing() {
        MainActivity main = open(MainActivity.class, new Intent());
        // With checkActivities on, startActivity fails when no activity resolves the intent. The
        // row tap starts nothing, and the test still completes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        layOut((RecyclerView) main.findViewById(R.id.rvHomeApps), 300, 300).getChildAt(0).findViewById(R.id.llMain).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void anExitRowScrolledOntoAnAppWithoutImageShowsNoOtherLogo() {
        // The first exit entry carries a local image file. The fifteen added after it have no
        // image.
        StringBuilder exit = new StringBuilder("{\"app_name\":\"Compass\",\"app_url\":\"com.example.compass\",\"app_img\":\""
                + new File("stubs/configserver/images/icon1.png").getAbsolutePath() + "\"}");
        for (int i = 1; i <= 15; i++) {
            exit.append(",{\"app_name\":\"App").append(i).append("\",\"app_url\":\"com.example.app").append(i).append("\"}");
        }
        Constants.ExitArrayList = apps("[" + exit + "]");
        MainActivity main = open(MainActivity.class, new Intent());
        main.onBackPressed();
        // A 100 px tall list shows only a few rows, so scrolling reuses row views.
        RecyclerView list = layOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvExitApps), 300, 100);
        ImageView logo = list.getChildAt(0).findViewById(R.id.imgApplicationLogo);
        // Waits until the first row's logo has loaded before scrolling.
        assertTrue(idleUntil(() -> logo.getDrawable() != null));

        // Sixty 30 px steps scroll 1800 px. Every row at adapter position above 0 must show no
        // drawable, so a reused row that once held the Compass logo must come back empty.
        for (int step = 0; step < 60; step++) {
            list.scrollBy(0, 30);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (list.getChildAdapterPosition(row) > 0) {
                    assertNull(((ImageView) row.findViewById(R.id.imgApplicationLogo)).getDrawable());
                }
            }
        }
    }

    /**
     * Parses a JSON array into HomeExitModel objects. The TypeToken subclass carries the generic
     * list type to Gson.
     */
    private static ArrayList<HomeExitModel> apps(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<HomeExitModel>>() {
        }.getType());
    }

    /**
     * Builds a promo entry: its full URL is the store URL plus the package, it is flagged as a
     * store link with "1", and its download text is what the dialog shows.
     */
    private static PackageNameImageClass promo(String packageName, String download) {
        PackageNameImageClass promo = new PackageNameImageClass();
        promo.setFullUrl(Constants.PLAYSTORE_URL + packageName);
        promo.setIsPlayStore("1");
        promo.setDownload(download);
        return promo;
    }
}
