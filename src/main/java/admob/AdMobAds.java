package admob;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import androidx.fragment.app.NoOpAdCallback;

import app.ads.InterstitialAds;
import app.ads.InterstitialCallback;
import app.ads.InterstitialLoadCallback;

import banners.BannerView;

import interstitials.LoadedInterstitial;

import settings.AdSettings;

/**
 * The AdMob interstitial and banner, with their unit ids from the ad settings.
 */
public abstract class AdMobAds {
    // Set by InterstitialLoadCallback when an ad has loaded, null otherwise.
    public static LoadedInterstitial interstitialAd;

    public static void initialize(final Activity activity) {
        final String id = ((SharedPreferences) new AdSettings(activity).source).getString("admobInterstitial", "");
        LoadedInterstitial.load(activity, id, new InterstitialLoadCallback());
    }

    public static void loadBanner(final Activity activity, final LinearLayout container, final NoOpAdCallback listener) {
        final String id = ((SharedPreferences) new AdSettings(activity).source).getString("admobBanner", "");
        // With no AdMob banner id, the container is left as it is.
        if (id.isEmpty()) {
            return;
        }
        container.addView(new BannerView(activity, id), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the loaded ad; when it closes, the count restarts, the next ad is requested and the
     * callback gets true.
     * With no ad loaded, the callback gets false at once.
     */
    public static void showInterstitial(final Activity activity, final InterstitialCallback callback) {
        final LoadedInterstitial ad = interstitialAd;
        if (ad == null) {
            callback.onAdFinished(false);
            return;
        }
        // An ad is shown only once.
        interstitialAd = null;
        ad.show(activity, () -> {
            InterstitialAds.showCount = 0;
            initialize(activity);
            callback.onAdFinished(true);
        });
    }
}
