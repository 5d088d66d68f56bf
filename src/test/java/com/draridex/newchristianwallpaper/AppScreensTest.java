package com.draridex.newchristianwallpaper;

import static com.draridex.newchristianwallpaper.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.bumptech.glide.Glide;
import com.draridex.newchristianwallpaper.fragments.bookmarkfragment;
import com.draridex.newchristianwallpaper.fragments.homefragment;
import com.draridex.newchristianwallpaper.fragments.moreappsfragment;
import com.draridex.newchristianwallpaper.fragments.trendfragment;
import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;

import model.AppItem;
import model.WallpaperItem;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash screen and the four tabs, from the launcher intent on. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();
    @ClassRule
    public static final TemporaryFolder OTHER_SERVER = new TemporaryFolder();
    /**
     * JUnit builds a new instance for each test, so this holds the property's value from before
     * the test runs, and tearDown restores it from here.
     */
    private final String content = System.getProperty("stub.content");

    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        System.setProperty("stub.content", content);
        // Without this, the next test's fresh process would reuse the Glide instance built for
        // this one.
        Glide.tearDown();
    }

    /** The content server answers from a folder that holds only this ad.json, or nothing. */
    private static void serve(String adJson) throws Exception {
        // Each call gets a new empty folder, so files from an earlier serve call cannot be seen by
        // later fetches.
        File root = OTHER_SERVER.newFolder();
        if (adJson != null) {
            // This path is the only file the redirected server can answer, so every other fetch,
            // such as the wallpaper and app lists, finds nothing.
            File file = new File(root, "content.example/newchristian/ad.json");
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), adJson);
        }
        // Only fetches made after this call see the new root; the test at 116 relies on this to
        // let the splash read the default ad settings and then starve the tabs.
        System.setProperty("stub.content", root.getPath());
    }

    /**
     * Waits until the splash finishes and checks that it started homescreen, then returns the
     * private "UserData" preferences where the splash stored the ad settings.
     */
    private static SharedPreferences userData(MainActivity splash) {
        settle(splash::isFinishing);
        assertEquals(homescreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash.getSharedPreferences("UserData", 0);
    }

    @Test
    public void splashStoresTheAdSettingsThenOpensHome() {
        SharedPreferences prefs = userData(AppDriver.splash());
        // These are the values in the default server's ad.json.
        assertEquals("ca-app-pub-7204815533961820/4318807361", prefs.getString("admobBanner", null));
        assertEquals("b72e94d0c13a5f8e", prefs.getString("applovinInterstitial", null));
        assertEquals(3, prefs.getInt("interstitialClock", 0));
        assertEquals("ADMOB", prefs.getString("priority", null));
    }

    @Test
    public void splashFallsBackOnOddSettingsAndMovesOnWhenTheServerFails() throws Exception {
        // An empty priority and a non-numeric clock must not stop the splash: the clock falls back
        // to 1, priority becomes one of the two networks, and the absent banner id is stored as
        // "".
        serve("{\"priority\": \"\", \"interstitialClock\": \"soon\"}");
        SharedPreferences prefs = userData(AppDriver.splash());
        assertEquals(1, prefs.getInt("interstitialClock", 0));
        assertTrue(prefs.getString("priority", "").matches("ADMOB|APPLOVIN"));
        assertEquals("", prefs.getString("admobBanner", null));

        // Clearing first makes the next checks meaningful: an unparsable or missing ad.json must
        // leave priority unwritten while the splash still opens home.
        prefs.edit().clear().commit();
        serve("not json");
        assertFalse(userData(AppDriver.splash()).contains("priority"));
        serve(null);
        assertFalse(userData(AppDriver.splash()).contains("priority"));
    }

    @Test
    public void homeTabShowsTheServersWallpapersAndOpensTheViewer() {
        homescreen home = AppDriver.home();
        homefragment tab = AppDriver.tab(home, 0, homefragment.class);
        // The adapter is set only once the fetch is done, so it is polled here before it is read.
        settle(() -> tab.recyclerView.getAdapter() != null);
        assertEquals(4, tab.recyclerView.getAdapter().getItemCount());
        // The list is static on homefragment, and the viewer reads it from there.
        assertTrue(((WallpaperItem) homefragment.wallpapers.get(0)).url.startsWith("https://content.example/newchristian/small/image/"));
        assertFalse(tab.errorText.isShown());
        AppDriver.tap(tab.recyclerView, 1);
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), viewer.getComponent().getClassName());
        // Extra i carries the tapped position, 1 here, and fragment carries the tab the tap came
        // from, 0 for home.
        assertEquals(1, viewer.getIntExtra("i", -1));
        assertEquals(0, viewer.getIntExtra("fragment", -1));
    }

    @Test
    public void homeAndMoreAppsTabsShowTheirErrorWhenNothingIsFetched() throws Exception {
        MainActivity splash = AppDriver.splash();
        settle(splash::isFinishing);
        // The splash already read the ad settings from the default server, so only the tabs'
        // fetches find the empty folder.
        serve(null);
        homescreen home = AppDriver.follow(splash, homescreen.class);
        homefragment tab = AppDriver.tab(home, 0, homefragment.class);
        settle(tab.errorText::isShown);
        assertEquals(View.GONE, tab.recyclerView.getVisibility());
        assertEquals(View.GONE, tab.loader.getVisibility());
        moreappsfragment apps = AppDriver.tab(home, 3, moreappsfragment.class);
        settle(apps.errorText::isShown);
        assertEquals(View.GONE, apps.loader.getVisibility());
    }

    @Test
    public void trendTabShowsThirtyWallpapersOfTheDayAndOpensTheViewer() {
        homescreen home = AppDriver.home();
        trendfragment tab = AppDriver.tab(home, 1, trendfragment.class);
        // No settle is needed here because the adapter is already set when the tab is returned.
        assertEquals(30, tab.recyclerView.getAdapter().getItemCount());
        HashSet<String> names = new HashSet<>();
        for (Object item : trendfragment.trendWallpapers) {
            String url = ((WallpaperItem) item).url;
            // The pattern allows t000 to t059 and the extra check excludes t000, so 30 URLs are
            // drawn from the 59 names t001 to t059.
            assertTrue(url, url.matches("https://images.example/newchristian/small/trend/t0([0-4][0-9]|5[0-9])") && !url.endsWith("t000"));
            names.add(url);
        }
        // The set removes duplicates, so a size of 30 proves that no name repeats.
        assertEquals(30, names.size());
        AppDriver.tap(tab.recyclerView, 2);
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(2, viewer.getIntExtra("i", -1));
        // Fragment 1 marks a tap that came from the trend tab.
        assertEquals(1, viewer.getIntExtra("fragment", -1));
    }

    @Test
    public void bookmarksTabShowsTheEmptyTextWithoutBookmarks() {
        // A fresh process has no bookmarks, so the empty text shows and the list is hidden.
        bookmarkfragment tab = AppDriver.tab(AppDriver.home(), 2, bookmarkfragment.class);
        assertTrue(tab.errorText.isShown());
        assertEquals(View.GONE, tab.recyclerView.getVisibility());
    }

    @Test
    public void moreAppsTabKeepsOtherLowRatedAppsAndOpensTheirStorePage() {
        homescreen home = AppDriver.home();
        moreappsfragment tab = AppDriver.tab(home, 3, moreappsfragment.class);
        settle(() -> tab.recyclerView.getAdapter() != null);
        assertEquals(3, tab.recyclerView.getAdapter().getItemCount());
        for (Object app : tab.apps) {
            // Only these three packages may appear among the listed apps.
            assertTrue(((AppItem) app).packageName.matches("com.example.(dailyverses|hymnbook|prayertimer)"));
        }
        assertFalse(tab.errorText.isShown());
        AppDriver.tap(tab.recyclerView, 0);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package name of the tapped row, row 0.
        assertEquals("https://play.google.com/store/apps/details?id=" + ((AppItem) tab.apps.get(0)).packageName, store.getDataString());
    }
}
