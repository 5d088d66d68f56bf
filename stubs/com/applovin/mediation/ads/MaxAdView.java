// Stand-in for the AppLovin SDK's banner view (ad service): stays blank; a non-empty unit id loads.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(final String adUnitId, final Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(final MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(final String key, final String value) {
    }

    public void setLocalExtraParameter(final String key, final Object value) {
    }

    public MaxAdFormat getAdFormat() {
        return MaxAdFormat.BANNER;
    }

    /** Reports on the main looper: loaded (a blank ad) for a non-empty unit id, else load-failed. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError() { });
            } else {
                listener.onAdLoaded(new MaxAd() { });
            }
        });
    }
}
