package com.draridex.newchristianwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import admob.AdMobAds;

import app.ads.AdManager;
import app.ads.InterstitialAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app from its launcher intent the way a user does: each screen is started from the
 * intent that the one before it sent.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** The app's static state as a new process has it: each test is a new start of the app. */
    public static void newProcess() {
        AdManager.settings = null;
        AdManager.interstitialAd = null;
        AdManager.interstitialCallback = null;
        InterstitialAds.settings = null;
        InterstitialAds.showCount = 0;
        AdMobAds.interstitialAd = null;
    }

    /** Runs the main looper until done holds; the app's fetches run on background threads. */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // A frame's worth of the main looper's clock, so that layout passes run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity splash() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The splash screen, once it has fetched the ad settings and handed on to the home screen. */
    public static homescreen home() {
        MainActivity splash = splash();
        settle(splash::isFinishing);
        return follow(splash, homescreen.class);
    }

    /** Starts the activity that from asked for last, which must be of class cls. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Opens the tab and gives its fragment, once created. */
    public static <T extends Fragment> T tab(homescreen home, int position, Class<T> cls) {
        ((ViewPager) home.findViewById(R.id.tabs)).setCurrentItem(position, false);
        settle(() -> fragment(home, cls) != null && fragment(home, cls).getView() != null);
        return fragment(home, cls);
    }

    private static <T extends Fragment> T fragment(homescreen home, Class<T> cls) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /** A finger's tap on the row at position. */
    public static void tap(RecyclerView list, int position) {
        settle(() -> list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that are shown on the screen. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
