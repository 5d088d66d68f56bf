/*
 * Handles MAX banner events. When an ad fails to load or to display, it clears and may refill the
 * banner container through AdManager.refreshBanner; every other event is ignored. The activity,
 * container and listener are kept only so they can be passed back to that call.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.NoOpAdCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final Activity activity;
    public final NoOpAdCallback listener;
    public final LinearLayout container;

    public BannerAdListener(final Activity activity, final LinearLayout container, final NoOpAdCallback listener) {
        this.activity = activity;
        this.listener = listener;
        this.container = container;
    }

    public final void onAdLoaded(final MaxAd ad) {
    }

    public final void onAdDisplayed(final MaxAd ad) {
    }

    public final void onAdHidden(final MaxAd ad) {
    }

    public final void onAdClicked(final MaxAd ad) {
    }

    /**
     * Handled the same way as a display failure: the container is emptied and may receive an AdMob
     * banner.
     */
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        AdManager.refreshBanner(activity, container, listener);
    }

    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        AdManager.refreshBanner(activity, container, listener);
    }

    public final void onAdExpanded(final MaxAd ad) {
    }

    public final void onAdCollapsed(final MaxAd ad) {
    }
}
