/*
 * Drives the background-picture flow under Robolectric. Each test reaches SetBackgroundActivity
 * from the settings screen and picks either a built-in picture or a gallery image, then checks the
 * stored preferences and what PreviewScreenActivity and LockScreenActivity draw. A content
 * provider registered under the media store authority answers the gallery lookup with a real PNG
 * written into a temporary folder, so the screens decode an actual file. Most tests grant the
 * permissions before opening the screen, because without them the screen also starts a
 * DexterActivity request, as the Dexter test shows.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.nextStarted;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.open;
import static com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.TestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.LockScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.PreviewScreenActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.activity.SetBackgroundActivity;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.common.SharedPrefrencesData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * These are the runtime permissions the background screen is expected to ask for.
     * grantPermissions grants these, and the Dexter test compares the request against them as
     * sets, so their order does not matter.
     */
    private static final String[] PERMISSIONS = {CAMERA, ACCESS_FINE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    /**
     * The folder is fresh for each test and JUnit deletes it afterwards, so a file path made from
     * it is only valid within the test that created it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The host's media store: answers the DATA column of a picked image with its file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Every query returns this path. It is static because Robolectric creates the provider
         * instance itself. It is never reset, so each test that picks from the gallery assigns it
         * before the pick.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so setupContentProvider can register
            // it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor holds one DATA column and one row whatever the URI, projection or
            // selection. A lookup of any image id therefore yields path, or a null cell if path
            // was never set.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The MIME type is fixed, since the URI is never inspected.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // None of the write operations does anything: insert returns no URI, and delete and
            // update report zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Seeds NATIVOBJ with the string "null" before every test, the same seed FontTest and the
        // menu test in ChangeLockTest apply before opening screens.
        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
        // Content URIs under MediaStore, such as EXTERNAL_CONTENT_URI plus an id, now resolve to
        // MediaStoreProvider during the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private static void grantPermissions() {
        // Permissions are granted on the application's shadow, so checks made from any activity in
        // the test see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private static SetBackgroundActivity openBackgroundsFromSettings() {
        // Reuses SettingsTest's route from the menu to the settings screen, then taps its
        // background entry.
        SettingsTest.openSettingsFromMenu().findViewById(R.id.set_backgroundimg).performClick();
        Intent started = nextStarted();
        // The assertion fails the test here if the tap started any screen other than
        // SetBackgroundActivity.
        assertEquals(SetBackgroundActivity.class.getName(), started.getComponent().getClassName());
        return open(SetBackgroundActivity.class, started);
    }

    private static ImageView background(Activity screen) {
        // LockScreenActivity shows its background in backgroundimages; every other screen passed
        // here, PreviewScreenActivity in these tests, uses backimg.
        return screen.findViewById(screen instanceof LockScreenActivity ? R.id.backgroundimages : R.id.backimg);
    }

    private static String pickedPath(Activity screen) {
        // The cast assumes a decoded bitmap: a view with no drawable throws NullPointerException,
        // and another drawable type throws ClassCastException.
        Bitmap shown = ((BitmapDrawable) background(screen).getDrawable()).getBitmap();
        // The shadow records the file a bitmap was decoded from, which is how the tests see which
        // gallery file is on screen.
        return shadowOf(shown).getCreatedFromPath();
    }

    /** Taps the gallery icon, and the gallery hands back its pick of image 7 with {@code resultCode}. */
    private static void pickFromGallery(SetBackgroundActivity screen, int resultCode) {
        // The returned data is EXTERNAL_CONTENT_URI plus "/7"; the provider ignores the id and
        // answers with path anyway.
        Intent result = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"));
        screen.findViewById(R.id.img_openGallary).performClick();
        // The gallery click must have started an activity for result, which carries the request
        // code that receiveResult needs.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Delivers resultCode and the prepared intent to the screen's onActivityResult as if the
        // gallery had returned.
        shadowOf(screen).receiveResult(pick.intent, resultCode, result);
    }

    private File imageFile() throws Exception {
        // newFile throws if "picked.png" already exists in the folder, so each test calls this at
        // most once.
        File file = folder.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 4x4 ARGB PNG; the quality of 100 does not matter for lossless PNG.
            // try-with-resources closes the stream before the path is handed out.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void builtInPictureIsStoredAndShownByPreviewAndLockScreen() {
        grantPermissions();
        SetBackgroundActivity screen = openBackgroundsFromSettings();
        RecyclerView grid = screen.findViewById(R.id.recycle_view);
        // The grid is expected to list nine built-in pictures.
        assertEquals(9, grid.getAdapter().getItemCount());

        // The tap goes to the image inside the fourth laid-out cell (index 3), which the
        // assertions below tie to R.drawable.pre_4.
        grid.getChildAt(3).findViewById(R.id.background_image).performClick();

        assertEquals("static", SharedPrefrencesData.getStringName("Setphoto"));
        assertEquals(R.drawable.pre_4, SharedPrefrencesData.getImage("IMG_BG"));
        // The screen is still open right after the tap and finishing once the clock has moved 1000
        // ms, so it closes after a delay rather than at once.
        assertFalse(screen.isFinishing());
        passTime(1000);
        assertTrue(screen.isFinishing());
        for (Activity shown : new Activity[]{open(PreviewScreenActivity.class, new Intent()),
                open(LockScreenActivity.class, new Intent())}) {
            // A built-in picture is set as the view's background, not its image drawable, unlike a
            // gallery file, which pickedPath reads from getDrawable.
            assertEquals(R.drawable.pre_4, shadowOf(background(shown).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void galleryPickStoresItsFilePathAndPreviewAndLockScreenShowIt() throws Exception {
        grantPermissions();
        // The path must be set before the pick, because the provider's query runs while the result
        // is handled.
        MediaStoreProvider.path = imageFile().getAbsolutePath();
        SetBackgroundActivity screen = openBackgroundsFromSettings();

        pickFromGallery(screen, Activity.RESULT_OK);

        assertEquals("gallary", SharedPrefrencesData.getStringName("Setphoto"));
        // What is stored is the file path from the DATA column, not the content URI the gallery
        // returned.
        assertEquals(MediaStoreProvider.path, SharedPrefrencesData.getStringName("gallaryImage"));
        assertEquals(MediaStoreProvider.path, pickedPath(open(PreviewScreenActivity.class, new Intent())));
        assertEquals(MediaStoreProvider.path, pickedPath(open(LockScreenActivity.class, new Intent())));
    }

    @Test
    public void cancelledPickStoresNothing() throws Exception {
        grantPermissions();
        MediaStoreProvider.path = imageFile().getAbsolutePath();
        SetBackgroundActivity screen = openBackgroundsFromSettings();

        pickFromGallery(screen, Activity.RESULT_CANCELED);

        // contains is read on the "VoiceLock" file directly because it tells a missing key from a
        // stored one, which a getter with a default cannot.
        assertFalse(screen.getSharedPreferences("VoiceLock", Context.MODE_PRIVATE).contains("Setphoto"));
        assertFalse(screen.getSharedPreferences("VoiceLock", Context.MODE_PRIVATE).contains("gallaryImage"));
    }

    @Test
    public void aMissingGalleryFileShowsNotFound() {
        // The stored setting points the screens at a gallery file that was never created in the
        // temp folder.
        SharedPrefrencesData.SetStringName("Setphoto", "gallary");
        SharedPrefrencesData.SetStringName("gallaryImage", new File(folder.getRoot(), "gone.png").getPath());

        for (Class<? extends Activity> type : new Class[]{PreviewScreenActivity.class, LockScreenActivity.class}) {
            // Toasts are cleared per screen so the assertion sees only the toast from this open.
            ShadowToast.reset();
            Activity shown = open(type, new Intent());
            assertEquals("not found", ShadowToast.getTextOfLatestToast());
            assertNull(background(shown).getDrawable());
        }
    }

    @Test
    public void permissionsNotGrantedAreAskedThroughDexter() {
        // Permissions are not granted here. The helper's nextStarted already consumed the
        // SetBackgroundActivity intent, so the next started intent should be Dexter's.
        openBackgroundsFromSettings();

        Intent started = nextStarted();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        DexterActivity dexter = open(DexterActivity.class, started);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(PERMISSIONS)), new HashSet<>(Arrays.asList(request.requestedPermissions)));

        // The grant goes to the application first, then the result is delivered. A fresh int array
        // is all zeros, which equals PERMISSION_GRANTED for every entry.
        grantPermissions();
        int[] granted = new int[request.requestedPermissions.length];
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        grantPermissions();
        openBackgroundsFromSettings();

        // With every permission granted, the screen only shows this toast and starts nothing
        // further.
        assertEquals("Permission already granted.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void backIconGoesBack() {
        grantPermissions();
        SetBackgroundActivity screen = openBackgroundsFromSettings();

        screen.findViewById(R.id.ic_back).performClick();

        assertTrue(screen.isFinishing());
    }
}
