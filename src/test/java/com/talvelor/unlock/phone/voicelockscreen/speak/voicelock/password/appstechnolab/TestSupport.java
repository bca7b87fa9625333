package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting for the app's background work, and a user's taps and strokes. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper, for at most ten seconds, until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Retrofit hands its callbacks to the main thread when it finds Android's VM, as on a phone;
     * under Robolectric it has to be shown one. OkHttp keeps the JVM's own platform.
     */
    public static void retrofitOnMainThread() {
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Lets the main looper's clock run on, as time passes on the phone. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Taps the microphone and hands back what the recogniser heard, as Android does. */
    public static void speak(Activity screen, int micId, String heard) {
        screen.findViewById(micId).performClick();
        Intent asked = nextStarted();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard))));
    }

    /** Installs another app on the phone, as the store would. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Measures and lays out a view at the given size, so a list binds its rows or a grid has its cells. */
    public static <T extends View> T layOut(T view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    /** Presses the keys of the PIN keypad in {@code root}, one by one. */
    public static void typePin(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            findButton(root, String.valueOf(digit)).performClick();
        }
    }

    public static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((TextView) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws a stroke over the grid through the given dots, each as {row, column}. */
    public static void drawPattern(PatternLockView grid, int[]... dots) {
        if (grid.getWidth() == 0) {
            layOut(grid, 300, 300);
        }
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i][1] + 0.5f) * grid.getWidth() / 3;
            float y = (dots[i][0] + 0.5f) * grid.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x, y, 0));
            if (i == dots.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
