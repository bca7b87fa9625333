/*
 * Robolectric tests of the app hub, reached through the voice password screen's ivAppHub button.
 * launchData fills the two static lists the way the launch fills them from the config reply, and
 * one tab follows the Home tab for each named app-center category. The helpers read a list back as
 * "name:label" text, find a tab page by its TITLE argument, and check the next started intent. A
 * package counts as installed when it has a launcher activity: tapping it launches the app, while
 * tapping any other app opens PLAYSTORE_URL followed by its package.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.idleUntil;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.install;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.layOut;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.AppHubActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.VoicePasswordActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.Constants;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AppCenter;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppHubTest {

    /**
     * The one package that installWithLauncher installs in the tests that call it. Its rows show
     * "Open", and all others show "Download".
     */
    private static final String INSTALLED = "com.example.installed";

    /**
     * The lists are static and outlive a single test, so tests that skip launchData start from
     * empty lists.
     */
    @Before
    public void clearTheLaunchLists() {
        Constants.HomeApphubArrayList.clear();
        Constants.AppCenterArrayList.clear();
    }

    /**
     * Builds one app object with an empty icon and no escaping, so the arguments must not contain
     * quotes. For example, app("Other", "com.example.other", "") gives
     * {"name":"Other","icon":"","banner":"","app_link":"com.example.other"}.
     */
    private static String app(String name, String link, String banner) {
        return "{\"name\":\"" + name + "\",\"icon\":\"\",\"banner\":\"" + banner + "\",\"app_link\":\"" + link + "\"}";
    }

    /** What the launch fills in from the config server's reply. */
    private static void launchData() {
        // Home gets "Top" with three apps, of which only Mine and Third have banners, and "More"
        // with Fourth.
        Constants.HomeApphubArrayList = new Gson().fromJson("[{\"name\":\"Top\",\"sub_category\":["
                + app("Mine", INSTALLED, "http://localhost/b1.png") + "," + app("Other", "com.example.other", "") + ","
                + app("Third", "com.example.third", "http://localhost/b3.png") + "]},"
                + "{\"name\":\"More\",\"sub_category\":[" + app("Fourth", "com.example.fourth", "") + "]}]",
                new TypeToken<ArrayList<Home>>() { }.getType());
        StringBuilder tools = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            // Tool1 links to INSTALLED and Tool2 to Tool5 link to com.example.toolN. A comma goes
            // before every entry except the first.
            tools.append(i > 1 ? "," : "").append(app("Tool" + i, i == 1 ? INSTALLED : "com.example.tool" + i, ""));
        }
        // The middle category has no "name", so the hub shows tabs only for Tools and Games.
        Constants.AppCenterArrayList = new Gson().fromJson("[{\"name\":\"Tools\",\"sub_category\":[" + tools + "]},"
                + "{\"sub_category\":[" + app("Nameless", "com.example.nameless", "") + "]},"
                + "{\"name\":\"Games\",\"sub_category\":[" + app("Game", "com.example.game", "") + "]}]",
                new TypeToken<ArrayList<AppCenter>>() { }.getType());
    }

    /**
     * Registers "<package>.Main" with a MAIN/LAUNCHER filter, which gives the package a launchable
     * entry for assertLaunches to find.
     */
    private static void installWithLauncher(String packageName) {
        install(packageName);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * Goes through the real button and opens the hub with the intent that button started, so the
     * hub receives exactly what the voice password screen sends.
     */
    private static AppHubActivity openHubFromVoicePassword() {
        open(VoicePasswordActivity.class, new Intent()).findViewById(R.id.ivAppHub).performClick();
        Intent started = nextStarted();
        assertEquals(AppHubActivity.class.getName(), started.getComponent().getClassName());
        return open(AppHubActivity.class, started);
    }

    /** Lays the list out tall enough that every row is bound. */
    private static RecyclerView allRows(View root, int id) {
        // 3000 px of height is far more than the rows in these fixtures need.
        return layOut((RecyclerView) root.findViewById(id), 320, 3000);
    }

    /** "name:label" for each app cell or row of the list. */
    private static String apps(RecyclerView list, int nameId, int labelId) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            // Cells are read in layout order with a space before each one except the first, for
            // example "Mine:Open Other:Download".
            text.append(i == 0 ? "" : " ").append(((TextView) cell.findViewById(nameId)).getText())
                    .append(':').append(((TextView) cell.findViewById(labelId)).getText());
        }
        return text.toString();
    }

    private static View tabPage(AppHubActivity hub, String title) {
        for (Fragment page : hub.getSupportFragmentManager().getFragments()) {
            // Only fragments already added to the hub's manager are searched. selectTab idles the
            // main looper after a switch so that the new page exists.
            if (title.equals(page.getArguments().getString("TITLE"))) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + title);
    }

    private static void assertOpensStore(String packageName) {
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The store link is PLAYSTORE_URL with the package appended, for example ending in
        // "com.example.other".
        assertEquals(Uri.parse(Constants.PLAYSTORE_URL + packageName), started.getData());
    }

    private static void assertLaunches(String packageName) {
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        // A launch is an ACTION_MAIN intent whose component belongs to the package.
        assertEquals(packageName, started.getComponent().getPackageName());
    }

    @Test
    public void homeListsItsCategoriesWithAppsAndBannersAndTheAppsOpenOrDownload() {
        launchData();
        installWithLauncher(INSTALLED);
        AppHubActivity hub = openHubFromVoicePassword();

        TabLayout tabs = hub.findViewById(R.id.tlMain);
        // AppCenterArrayList has three categories but only two category tabs appear, because the
        // nameless one gets none.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Tools", tabs.getTabAt(1).getText());
        assertEquals("Games", tabs.getTabAt(2).getText());

        View home = tabPage(hub, "Home");
        assertEquals(View.GONE, home.findViewById(R.id.tvHomeEmpty).getVisibility());
        RecyclerView categories = allRows(home, R.id.rvHome);
        assertEquals(2, categories.getChildCount());
        assertEquals("Top", ((TextView) categories.getChildAt(0).findViewById(R.id.tvTitle)).getText());
        assertEquals("More", ((TextView) categories.getChildAt(1).findViewById(R.id.tvTitle)).getText());
        RecyclerView top = allRows(categories.getChildAt(0), R.id.rvHomeInside);
        // Mine is INSTALLED and has a launcher, so it reads "Open"; the rest read "Download".
        assertEquals("Mine:Open Other:Download Third:Download", apps(top, R.id.tvApplicationName, R.id.tvDownload));
        assertEquals("Fourth:Download", apps(allRows(categories.getChildAt(1), R.id.rvHomeInside),
                R.id.tvApplicationName, R.id.tvDownload));

        ViewPager slider = home.findViewById(R.id.vpSlide);
        assertEquals(View.VISIBLE, home.findViewById(R.id.flMainViewPager).getVisibility());
        // There are two pages because only Mine and Third have non-empty banners; the banners of
        // Other and Fourth are empty.
        assertEquals(2, slider.getAdapter().getCount());
        assertTrue(home.findViewById(R.id.indicator).getWidth() > 0);

        // Position 0 launches the installed app, and position 1 opens the store for Other.
        top.getChildAt(0).performClick();
        assertLaunches(INSTALLED);
        top.getChildAt(1).performClick();
        assertOpensStore("com.example.other");
    }

    @Test
    public void categoryTabPutsThreeAppsInTheGridAndTheRestInTheList() {
        launchData();
        installWithLauncher(INSTALLED);
        AppHubActivity hub = openHubFromVoicePassword();

        ((TabLayout) hub.findViewById(R.id.tlMain)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tools = tabPage(hub, "Tools");

        // Tools has five apps: the first three fill the grid, and Tool4 and Tool5 fill the list,
        // whose rows use different view ids.
        RecyclerView grid = allRows(tools, R.id.rvFragmentTwoHorizontal);
        RecyclerView list = allRows(tools, R.id.rvFragmentTwoVertical);
        assertEquals("Tool1:Open Tool2:Download Tool3:Download", apps(grid, R.id.tvApplicationName, R.id.tvDownload));
        assertEquals("Tool4:Download Tool5:Download", apps(list, R.id.tvAppName, R.id.tv_download));

        grid.getChildAt(0).performClick();
        assertLaunches(INSTALLED);
        // Row 1 of the list is Tool5, the fifth app overall.
        list.getChildAt(1).performClick();
        assertOpensStore("com.example.tool5");
    }

    @Test
    public void withNoDataHomeShowsItsEmptyText() {
        AppHubActivity hub = openHubFromVoicePassword();

        // With both lists cleared, only the Home tab exists.
        assertEquals(1, ((TabLayout) hub.findViewById(R.id.tlMain)).getTabCount());
        assertEquals(View.VISIBLE, tabPage(hub, "Home").findViewById(R.id.tvHomeEmpty).getVisibility());
    }

    private static void selectTab(AppHubActivity hub, int index) {
        ((TabLayout) hub.findViewById(R.id.tlMain)).getTabAt(index).select();
        // Idling the main looper lets the pager attach the selected page before tabPage looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoAppForStoreLinksTapsOnDownloadsAndBannersOpenNothing() {
        launchData();
        AppHubActivity hub = openHubFromVoicePassword();
        // With checkActivities(true), every tap below produces an intent that no activity
        // resolves. The test passes only if no exception escapes and nothing is recorded as
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        View home = tabPage(hub, "Home");
        // Taps Other's Download row, the first slider banner, the first banner block and Tool4's
        // list row.
        allRows(allRows(home, R.id.rvHome).getChildAt(0), R.id.rvHomeInside).getChildAt(1).performClick();
        ((ViewPager) home.findViewById(R.id.vpSlide)).getChildAt(0).findViewById(R.id.rlBanner).performClick();
        home.findViewById(R.id.llFirstBanner).performClick();
        selectTab(hub, 1);
        allRows(tabPage(hub, "Tools"), R.id.rvFragmentTwoVertical).getChildAt(0).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void tappingAnEmptyBannerLeavesLaterStoreLinksWhole() {
        // "Soon" has no "sub_category", so it parses to an empty app list. The Home rows are Soon
        // followed by Top.
        Constants.HomeApphubArrayList = new Gson().fromJson("[{\"name\":\"Soon\"},{\"name\":\"Top\",\"sub_category\":["
                + app("Other", "com.example.other", "") + "]}]", new TypeToken<ArrayList<Home>>() { }.getType());
        Constants.AppCenterArrayList = new Gson().fromJson("[{\"name\":\"Soon\"}]", new TypeToken<ArrayList<AppCenter>>() { }.getType());
        AppHubActivity hub = openHubFromVoicePassword();
        View home = tabPage(hub, "Home");
        // The row is bound before any banner tap, so the same view is tapped again after each
        // banner tap.
        View other = allRows(allRows(home, R.id.rvHome).getChildAt(1), R.id.rvHomeInside).getChildAt(0);
        String store = "https://play.google.com/store/apps/details?id=com.example.other";

        selectTab(hub, 1);
        // Taps the download slider of the empty Soon tab. Whatever this starts is taken off the
        // queue without being checked.
        tabPage(hub, "Soon").findViewById(R.id.llDownloadSlider).performClick();
        nextStarted();
        other.performClick();
        // After the empty-banner tap, the later store link still has its exact text.
        assertEquals(store, nextStarted().getDataString());

        home.findViewById(R.id.llFirstBanner).performClick();
        // No Home app has a banner, yet the first banner block still opens an https link.
        assertEquals("https", nextStarted().getData().getScheme());
        other.performClick();
        assertEquals(store, nextStarted().getDataString());
    }

    @Test
    public void aListRowScrolledOntoAnAppWithoutIconShowsNoOtherIcon() {
        // A local image file, resolved from the working directory, and given only to Tool4.
        String icon = new File("stubs/configserver/images/icon1.png").getAbsolutePath();
        StringBuilder tools = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            tools.append(i > 1 ? "," : "").append(app("Tool" + i, "com.example.tool" + i, "")
                    .replace("\"icon\":\"\",", i == 4 ? "\"icon\":\"" + icon + "\"," : ""));
        }
        Constants.AppCenterArrayList = new Gson().fromJson("[{\"name\":\"Tools\",\"sub_category\":[" + tools + "]}]",
                new TypeToken<ArrayList<AppCenter>>() { }.getType());
        AppHubActivity hub = openHubFromVoicePassword();
        selectTab(hub, 1);
        // The list is only 80 px tall, so just a few rows are bound and scrolling recycles them.
        RecyclerView list = layOut((RecyclerView) tabPage(hub, "Tools").findViewById(R.id.rvFragmentTwoVertical), 320, 80);
        ImageView logo = list.getChildAt(0).findViewById(R.id.ivApplicationLogo);
        // Row 0 is Tool4, the first list app after the three in the grid. Its image loads
        // asynchronously, so the test waits for it.
        assertTrue(idleUntil(() -> logo.getDrawable() != null));

        // Forty steps of 30 px scroll 1200 px, which recycles the rows onto the apps that have no
        // icon.
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, 30);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Every app past position 0 has no icon, so any drawable found here would be left
                // over from another app.
                if (list.getChildAdapterPosition(row) > 0) {
                    assertNull(((ImageView) row.findViewById(R.id.ivApplicationLogo)).getDrawable());
                }
            }
        }
    }
}
