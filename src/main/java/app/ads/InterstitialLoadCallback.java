/*
 * Receives AdMob interstitial load results and keeps the static AdMobAds.interstitialAd in step
 * with them, logging each outcome under the tag "ContentValues".
 */
package app.ads;

import android.util.Log;

import adcallbacks.AdLoadCallback;

import aderrors.LoadError;

import admob.AdMobAds;

import interstitials.LoadedInterstitial;

/**
 * Stores the loaded AdMob interstitial, or clears it when loading fails.
 */
public final class InterstitialLoadCallback
    extends AdLoadCallback
{
    @Override
    public final void onAdLoaded(final Object interstitialAd)
    {
        AdMobAds.interstitialAd = (LoadedInterstitial) interstitialAd;
        Log.i("ContentValues", "onAdLoaded");
    }

    @Override
    public final void onAdLoadFailed(final LoadError loadAdError)
    {
        Log.i("ContentValues", loadAdError.message);
        // After a failed load, no earlier ad is left to show.
        AdMobAds.interstitialAd = null;
    }
}
