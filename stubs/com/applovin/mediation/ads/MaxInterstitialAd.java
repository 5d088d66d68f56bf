// Stand-in for the AppLovin SDK's interstitial ad (ad service): a non-empty unit id loads a blank ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(final String adUnitId, final Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(final MaxAdListener listener) {
        this.listener = listener;
    }

    /** Reports on the main looper: loaded (a blank ad) for a non-empty unit id, else load-failed. */
    public void loadAd() {
        handler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                ad = null;
                listener.onAdLoadFailed(adUnitId, new MaxError() { });
            } else {
                ad = new MaxAd() { };
                listener.onAdLoaded(ad);
            }
        });
    }

    /** A loaded ad is shown once: displayed, then hidden; with none loaded, display-failed. */
    public void showAd() {
        final MaxAd shown = ad;
        ad = null;
        handler.post(() -> {
            if (shown == null) {
                listener.onAdDisplayFailed(null, new MaxError() { });
                return;
            }
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }
}
