/*
 * Checks which banner ends up in the home screen's ad container. It expects AdMob's banner by
 * default and AppLovin's MaxAdView when the stored priority asks for it. It expects AdMob's banner
 * again after AppLovin's listener reports a failed load or display, and nothing when the priority
 * names neither network. Each test starts from a fresh process.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import banners.BannerView;

import com.applovin.mediation.ads.MaxAdView;
import com.draridex.newchristianwallpaper.AppDriver;
import com.draridex.newchristianwallpaper.ContentServerRule;
import com.draridex.newchristianwallpaper.MainActivity;
import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.homescreen;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Before
    public void setUp() {
        AppDriver.newProcess();
    }

    /** The home screen, with the device's stored ad settings changed after the splash stored them. */
    private static LinearLayout adViewWith(String priority, String applovinBanner) {
        MainActivity splash = AppDriver.splash();
        AppDriver.settle(splash::isFinishing);
        splash.getSharedPreferences("UserData", 0).edit()
                .putString("priority", priority).putString("applovinBanner", applovinBanner).apply();
        homescreen home = AppDriver.follow(splash, homescreen.class);
        AppDriver.settle(() -> true);
        return home.findViewById(R.id.adView);
    }

    private static void assertAdMobBanner(LinearLayout adView) {
        assertEquals(1, adView.getChildCount());
        // The unit id must be the one stored under admobBanner, since AdMobAds.loadBanner reads it
        // from there.
        assertEquals("ca-app-pub-7204815533961820/4318807361", ((BannerView) adView.getChildAt(0)).unitId);
    }

    @Test
    public void theHomeScreenShowsAdMobsBanner() {
        assertAdMobBanner(AppDriver.home().findViewById(R.id.adView));
    }

    @Test
    public void appLovinsBannerGivesWayToAdMobsWhenItFails() {
        LinearLayout adView = adViewWith("APPLOVIN", "3f8a1c2e7b9d4f60");
        assertEquals(1, adView.getChildCount());
        assertTrue(adView.getChildAt(0) instanceof MaxAdView);
        BannerAdListener listener = new BannerAdListener((homescreen) adView.getContext(), adView, null);
        // A failed load swaps in AdMob's banner, and a later display failure must still leave
        // exactly that one banner.
        listener.onAdLoadFailed("3f8a1c2e7b9d4f60", null);
        assertAdMobBanner(adView);
        listener.onAdDisplayFailed(null, null);
        assertAdMobBanner(adView);
    }

    @Test
    public void withNoAppLovinIdAdMobStandsInOnAppLovinOnly() {
        LinearLayout adView = adViewWith("APPLOVIN", "");
        assertAdMobBanner(adView);
        homescreen home = (homescreen) adView.getContext();
        home.getSharedPreferences("UserData", 0).edit().putString("priority", "OTHER").apply();
        // With priority OTHER, loading again leaves the container empty, earlier banner included,
        // so AdMob stands in under the APPLOVIN priority only.
        AdManager.loadBanner(home, adView, null);
        assertEquals(0, adView.getChildCount());
    }
}
