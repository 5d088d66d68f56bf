/*
 * Drives the viewer and the interstitial entry point under Robolectric to check when ads are asked
 * for and what the action's callback gets. results records each boolean the callback receives, in
 * order. InterstitialAds.showCount and the static ad fields of AdMobAds and AdManager carry state
 * between steps, so each test starts from a new process. Settling waits for the loads that finish
 * in the background.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.SharedPreferences;

import admob.AdMobAds;

import app.wallpaper.WallpaperHandler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.draridex.newchristianwallpaper.AppDriver;
import com.draridex.newchristianwallpaper.ContentServerRule;
import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.fragments.homefragment;
import com.draridex.newchristianwallpaper.homescreen;
import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static SharedPreferences prefs(homescreen home) {
        return home.getSharedPreferences("UserData", 0);
    }

    private void show(homescreen home) {
        InterstitialAds.showInterstitial(home, results::add);
    }

    @Test
    public void theThirdDownloadShowsAdMobsAdThenSaves() {
        homescreen home = AppDriver.home();
        AppDriver.tap(AppDriver.tab(home, 0, homefragment.class).recyclerView, 0);
        ViewActivity viewer = AppDriver.follow(home, ViewActivity.class);
        for (int page = 0; page < 3; page++) {
            viewer.viewPager.setCurrentItem(page);
            // Waits for an AdMob ad before each download, so that the third download alone takes
            // the loaded ad, which showInterstitial then sets to null.
            AppDriver.settle(() -> AdMobAds.interstitialAd != null);
            ShadowToast.reset();
            viewer.findViewById(R.id.download).performClick();
            assertEquals(page == 2, AdMobAds.interstitialAd == null);
            AppDriver.settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("file saved at "));
        }
        // Both the viewer's count and the shared count are back at zero, since
        // AdMobAds.showInterstitial resets showCount when the ad closes.
        assertEquals(0, viewer.count);
        assertEquals(0, InterstitialAds.showCount);
    }

    @Test
    public void pageChangesPastFiveAndBookmarkTapsAfterTwoAskForAnAd() {
        homescreen home = AppDriver.home();
        AppDriver.tap(AppDriver.tab(home, 0, homefragment.class).recyclerView, 0);
        ViewActivity viewer = AppDriver.follow(home, ViewActivity.class);
        viewer.findViewById(R.id.bookmark).performClick();
        assertEquals(0, InterstitialAds.showCount);
        for (int change = 1; change <= 6; change++) {
            // change % 2 + 1 alternates between pages 2 and 1, so each step is a real page change;
            // only the sixth raises the count from 0 to 1.
            viewer.viewPager.setCurrentItem(change % 2 + 1);
            assertEquals(change > 5 ? 1 : 0, InterstitialAds.showCount);
        }
        viewer.findViewById(R.id.bookmark).performClick();
        assertEquals(2, InterstitialAds.showCount);
    }

    @Test
    public void aReadyAppLovinAdIsShownOnTheClockThenTheNextLoads() {
        homescreen home = AppDriver.home();
        prefs(home).edit().putString("priority", "APPLOVIN").apply();
        // Loaded once the SDK has started.
        AppDriver.settle(() -> AdManager.interstitialAd != null);
        MaxInterstitialAd first = AdManager.interstitialAd;
        show(home);
        show(home);
        show(home);
        // The first two calls get false at once, and only the third shows the loaded AppLovin ad;
        // its true arrives later, once the ad has closed.
        assertEquals(Arrays.asList(false, false), results);
        AppDriver.settle(() -> results.size() == 3 && AdManager.interstitialAd != null);
        assertEquals(true, results.get(2));
        assertEquals(0, InterstitialAds.showCount);
        // The shown ad is replaced by a newly loaded one.
        assertNotSame(first, AdManager.interstitialAd);
    }

    @Test
    public void withoutAShownAppLovinAdAdMobStandsInOnAppLovinOnly() {
        homescreen home = AppDriver.home();
        AppDriver.settle(() -> AdMobAds.interstitialAd != null);
        // With AppLovin chosen but no AppLovin ad, the call falls back to AdMob's loaded ad, whose
        // close gives true.
        prefs(home).edit().putInt("interstitialClock", 1).putString("priority", "APPLOVIN")
                .putString("applovinInterstitial", "").apply();
        AdManager.interstitialAd = null;
        show(home);
        AppDriver.settle(() -> results.size() == 1 && AdMobAds.interstitialAd != null);
        MaxInterstitialAd unloaded = new MaxInterstitialAd("", home);
        // An AppLovin ad that was never loaded must also give way to AdMob, so the second call
        // gets true as well.
        unloaded.setListener(new WallpaperHandler(11, unloaded, home));
        AdManager.interstitialAd = unloaded;
        show(home);
        AppDriver.settle(() -> results.size() == 2);
        AppDriver.settle(() -> AdMobAds.interstitialAd != null);
        prefs(home).edit().putString("priority", "OTHER").apply();
        AdManager.interstitialAd = null;
        // Under any other priority AdMob does not stand in, so its loaded ad stays unused and the
        // callback gets false.
        show(home);
        assertEquals(Arrays.asList(true, true, false), results);
        assertNotNull(AdMobAds.interstitialAd);
    }

    @Test
    public void aFailedAdMobLoadClearsItsAdAndTheActionGoesOnAtOnce() {
        homescreen home = AppDriver.home();
        AppDriver.settle(() -> AdMobAds.interstitialAd != null);
        // An empty AdMob unit id makes the reload fail and clear interstitialAd, so the next call
        // returns false at once.
        prefs(home).edit().putInt("interstitialClock", 1).putString("admobInterstitial", "").apply();
        AdMobAds.initialize(home);
        AppDriver.settle(() -> AdMobAds.interstitialAd == null);
        show(home);
        assertEquals(Arrays.asList(false), results);
    }
}
