package app.ads;

/**
 * Given to showInterstitial, which calls it with false when no ad is shown.
 */
public interface InterstitialCallback
{
    /**
     * Called when the interstitial step has finished; false is passed when no ad was shown.
     */
    void onAdFinished(boolean success);
}
