/*
 * Runs the app from its manifest LAUNCHER activity against a local ConfigServer that serves a JSON
 * reply file, then follows the started intents to MainActivity and the menu. launch points the app
 * at the server through the api.url system property, and stopServer clears the property and stops
 * the last server after each test. Tests check what the reply stores in SharedPrefrencesData,
 * AdsIdReturnOnDeviceStore and Constants, that installed apps are left out of the promo image
 * list, and the alerts shown without network or for an unusable reply. awaitStarted and awaitAlert
 * poll with idleUntil rather than waiting a fixed time.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.idleUntil;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.install;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.MainActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SelectionApssMenuActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.AdsIdReturnOnDeviceStore;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.HomeExitModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import configserver.ConfigServer;

/** The launch job, from the LAUNCHER intent to the main screen and the menu, against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The application whose package manager, system services and started-activity record the tests
     * use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch and replaced on each later launch; it stays null if a test fails before
     * launching, hence the null check.
     */
    private ConfigServer server;

    @After
    public void stopServer() {
        // Cleared so a following test cannot reach a stopped server through a stale URL.
        System.clearProperty("api.url");
        if (server != null) {
            server.stop();
        }
    }

    /** The README's start: runs the app as Android would and prints each screen it reaches. */
    @Test
    public void startsTheApp() throws Exception {
        // The reply.file system property, if set, replaces the sample reply, so the same walk can
        // run against another reply file.
        String replyFile = System.getProperty("reply.file");
        Activity splash = launch(replyFile != null ? new File(replyFile) : ConfigServer.SAMPLE_REPLY);
        System.out.println("Screen: " + splash.getClass().getSimpleName() + " (config server " + server.url() + ")");

        Intent toMain = awaitStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        System.out.println("Screen: MainActivity, home apps " + names(Constants.HomeArrayList));

        main.findViewById(R.id.btnStart).performClick();
        // MainActivity opens the menu for result and passes ShowDialog "Yes".
        Intent toMenu = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("Yes", toMenu.getStringExtra("ShowDialog"));
        SelectionApssMenuActivity menu = Robolectric.buildActivity(SelectionApssMenuActivity.class, toMenu).setup().get();
        System.out.println("Screen: SelectionApssMenuActivity");

        // One second after the menu opens, its promo dialog must be the latest dialog.
        passTime(1000);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertNotNull("promo dialog", promo);
        System.out.println("Menu shows the promo dialog: \""
                + ((TextView) promo.findViewById(R.id.tvDownloadThisSteps)).getText() + "\", image "
                + (((ImageView) promo.findViewById(R.id.ivFullImageDisplay)).getDrawable() != null ? "shown" : "missing"));
        ImageView house = menu.findViewById(R.id.ivNativAds);
        // The house image is polled, since it counts only once the view holds a decoded
        // BitmapDrawable.
        assertTrue("house image", idleUntil(() -> house.getDrawable() instanceof BitmapDrawable));
        System.out.println("Menu shows the house native-ad image from " + SharedPrefrencesData.getStringName("NATIVOBJ"));
    }

    @Test
    public void launchStoresTheConfigurationAndLeavesOutInstalledApps() throws Exception {
        // Both packages count as installed before launch. Only com.example.promo.two remains in
        // packageNameImages afterwards, so the installed promo.one is left out.
        install("com.example.notes");
        install("com.example.promo.one");
        launch(ConfigServer.SAMPLE_REPLY);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());

        assertTrue(SharedPrefrencesData.getBoolenValue(Constants.IS_ADS_DIALOG));
        assertEquals("30", SharedPrefrencesData.getStringName(Constants.ADS_DIALOG_TIME));
        assertEquals("test-interstitial-1", AdsIdReturnOnDeviceStore.GetInterstitial("atl_int_lnch_id").getId());
        assertEquals("test-native-1", AdsIdReturnOnDeviceStore.GetNativeAds("atl_ntv_slc_Id").getId());
        assertEquals("Example Labs", Constants.GetDeveloperName().get(1).getDevName());
        assertEquals("[Weather, Flashlight]", names(Constants.HomeArrayList));
        assertEquals("[Calculator, Compass]", names(Constants.ExitArrayList));
        assertEquals("Popular", Constants.HomeApphubArrayList.get(0).getName());
        assertEquals(2, Constants.AppCenterArrayList.size());

        assertEquals(1, Constants.packageNameImages.size());
        assertTrue(Constants.packageNameImages.get(0).getFullUrl().endsWith("com.example.promo.two"));
        byte[] promo = Files.readAllBytes(new File(ConfigServer.FOLDER, "images/promo2.png").toPath());
        // The offline image must be the Base64 encoding of exactly the bytes of images/promo2.png.
        assertArrayEquals(promo, Base64.decode(Constants.packageNameImages.get(0).getSaveImageOffline(), Base64.DEFAULT));
    }

    @Test
    public void withoutNetworkTheAlertClosesTheScreen() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile and Wi-Fi network info are both removed, so the app finds no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Activity splash = launch(ConfigServer.SAMPLE_REPLY);

        AlertDialog alert = awaitAlert(R.string.network_alert);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button click before the splash is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // The splash closes without starting any screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void failedOrEmptyRepliesEndInTheAlert() throws Exception {
        // The reply file does not exist, and this launch too must end in the generic alert.
        launch(new File("no-such-reply.json"));
        awaitAlert(R.string.something_went_wrong_try_agains).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each launch makes a new server, so this one is stopped here; stopServer only stops the
        // last.
        server.stop();

        JsonObject reply = new Gson().fromJson(new String(Files.readAllBytes(ConfigServer.SAMPLE_REPLY.toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        // An empty adid array is enough to turn a valid reply into the alert.
        reply.add("adid", new JsonArray());
        File noAds = File.createTempFile("reply", ".json");
        Files.write(noAds.toPath(), reply.toString().getBytes(StandardCharsets.UTF_8));
        launch(noAds);
        awaitAlert(R.string.something_went_wrong_try_agains).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        server.stop();

        reply = new Gson().fromJson(new String(Files.readAllBytes(ConfigServer.SAMPLE_REPLY.toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        // A reply without dev_data also ends in the alert, and no screen is started.
        reply.remove("dev_data");
        Files.write(noAds.toPath(), reply.toString().getBytes(StandardCharsets.UTF_8));
        launch(noAds);
        awaitAlert(R.string.something_went_wrong_try_agains);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** Serves the reply and opens the manifest's LAUNCHER activity, as the home screen does. */
    private Activity launch(File reply) throws Exception {
        TestSupport.retrofitOnMainThread();
        server = new ConfigServer(reply);
        System.setProperty("api.url", server.url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that answers MAIN with LAUNCHER in this package; get(0) throws
        // if the manifest declares none.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        // The clock moves 750 ms after setup, before the caller starts polling.
        passTime(750);
        return splash;
    }

    private Intent awaitStarted() {
        // Fails with this message if idleUntil gives up before any activity is started;
        // getNextStartedActivity then consumes the intent.
        assertTrue("an activity is started", idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        return shadowOf(app).getNextStartedActivity();
    }

    private AlertDialog awaitAlert(int message) {
        String text = app.getString(message);
        // The latest dialog must be an AlertDialog that is showing and whose message text equals
        // the given string resource.
        assertTrue("alert " + text, idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString())));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String names(java.util.List<HomeExitModel> apps) {
        StringBuilder names = new StringBuilder("[");
        for (HomeExitModel model : apps) {
            // A separator goes before every name but the first, because only the opening bracket
            // is present before the first append. For Weather and Flashlight the result is
            // "[Weather, Flashlight]"; an empty list gives "[]".
            names.append(names.length() > 1 ? ", " : "").append(model.getAppName());
        }
        return names.append("]").toString();
    }
}
