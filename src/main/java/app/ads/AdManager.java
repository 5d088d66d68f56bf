/*
 * Loads AppLovin MAX banners and interstitials using ad unit ids read from the stored preferences.
 * When a banner id is empty or a MAX banner fails, it hands off to refreshBanner. The settings
 * object is built once by getSettings and cached in a static field, so the other methods all read
 * the same preferences.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import androidx.fragment.app.NoOpAdCallback;

import admob.AdMobAds;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;

import app.wallpaper.WallpaperHandler;

import settings.AdSettings;

public abstract class AdManager {
    public static InterstitialCallback interstitialCallback;
    public static MaxInterstitialAd interstitialAd;
    public static AdSettings settings;

    /**
     * A load starts only when an interstitial id is configured. The static interstitialAd is
     * cleared first, and the new ad is handed to its WallpaperHandler listener along with the
     * activity before loadAd is called.
     */
    public static void loadInterstitial(final Activity activity) {
        final String id = ((SharedPreferences) getSettings(activity).source).getString("applovinInterstitial", "");
        if (id.isEmpty()) return;
        interstitialAd = null;
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(((SharedPreferences) getSettings(activity).source).getString("applovinInterstitial", ""), activity);
        interstitialAd.setListener(new WallpaperHandler(11, interstitialAd, activity));
        interstitialAd.loadAd();
    }

    /**
     * With no banner id, the container goes through refreshBanner instead. Otherwise the MAX view
     * is sized to full width and to the adaptive banner height converted from dp to pixels, then
     * added to the container and loaded.
     */
    public static void loadBanner(final Activity activity, final LinearLayout container, final NoOpAdCallback listener) {
        final String id = ((SharedPreferences) getSettings(activity).source).getString("applovinBanner", "");
        if (id.isEmpty() ) {
            refreshBanner(activity, container, listener);
            return;
        }
        final MaxAdView adView = new MaxAdView(((SharedPreferences) getSettings(activity).source).getString("applovinBanner", ""), activity);
        adView.setListener(new BannerAdListener(activity, container, listener));

        // Stretch to the width of the screen
        final int                width                = LinearLayout.LayoutParams.MATCH_PARENT;

        final int heightDp         = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        final int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

        adView.setLayoutParams(new LinearLayout.LayoutParams(width, heightPx));

        adView.setExtraParameter("adaptive_banner", "true");
        adView.setLocalExtraParameter("adaptive_banner_width", 400);

        adView.getAdFormat().getAdaptiveSize(400, activity).getHeight();


        container.addView( adView );

        adView.loadAd();
    }

    /**
     * Creates the shared settings lazily, so the context of the first call is the one used;
     * contexts passed to later calls are ignored while the cache is set.
     */
    public static AdSettings getSettings(final Context context) {
        if (settings == null) {
            settings = new AdSettings(context);
        }
        return settings;
    }

    /**
     * The container is emptied first, and an AdMob banner is loaded into it only when the
     * configured network is "APPLOVIN".
     */
    public static void refreshBanner(final Activity activity, final LinearLayout container, final NoOpAdCallback listener) {
        container.removeAllViews();
        if (getSettings(activity).getAdNetwork().equals("APPLOVIN")) {
            AdMobAds.loadBanner(activity, container, listener);
        }
    }
}
