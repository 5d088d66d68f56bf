/*
 * Limits how often interstitials appear using a static call counter, and sends a show that is due
 * to AdMob or AppLovin MAX according to the configured network. When nothing can be shown, the
 * callback gets false at once.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;

import admob.AdMobAds;

import settings.AdSettings;

public abstract class InterstitialAds
{
    public static int showCount;
    public static AdSettings settings;

    public static void showInterstitial(final Activity activity, final InterstitialCallback listener)
    {
        showCount++;
        if (settings == null)
        {
            settings = new AdSettings(activity);
        }
        // Shows only once the counter reaches the stored interstitialClock, which defaults to 1.
        // Example: with a clock of 3, calls one and two finish with false and the third attempts a
        // show; the counter is not reset here.
        if (showCount >= ((SharedPreferences) settings.source).getInt("interstitialClock", 1))
        {
            if (settings == null)
            {
                settings = new AdSettings(activity);
            }

            if (settings.getAdNetwork().equals("ADMOB"))
            {
                AdMobAds.showInterstitial(activity, listener);
            }
            else
            {
                // The callback is handed over through AdManager's static field, not passed to
                // showAd.
                AdManager.interstitialCallback = listener;
                if (AdManager.interstitialAd != null)
                {
                    AdManager.interstitialAd.showAd();
                }
                else
                {
                    // With no MAX ad ready, a load is started, and this request then either goes
                    // to AdMob or ends with false.
                    AdManager.loadInterstitial(activity);
                    if (AdManager.getSettings(activity).getAdNetwork().equals("APPLOVIN"))
                    {
                        AdMobAds.showInterstitial(activity, listener);
                    }
                    else
                    {
                        listener.onAdFinished(false);
                    }
                }
            }
        }
        else
        {
            listener.onAdFinished(false);
        }
    }
}
