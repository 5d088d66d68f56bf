/*
 * Chooses the banner network for the home screen. It initializes AdMob, finds the R.id.adView
 * container, and sends the request to AdMobAds when the configured network is "ADMOB", otherwise
 * to AdManager's MAX path.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.NoOpAdCallback;

import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.homescreen;

import admob.AdMobAds;

import settings.AdSettings;

public final class BannerAdLoader
{
    public final AdSettings           settings;
    public final Activity activity;

    public BannerAdLoader(final Activity activity, final AdSettings settings)
    {
        this.activity = activity;
        this.settings = settings;
    }

    public final void loadBanner()
    {
        AdMobAds.initialize(activity);
        // The cast throws ClassCastException unless the activity is a homescreen, so this loader
        // works only from that screen.
        final homescreen homeScreen = (homescreen) activity;
        final NoOpAdCallback listener       = new NoOpAdCallback(settings);
        final LinearLayout        container      = homeScreen.findViewById(R.id.adView);
        // The network choice reads InterstitialAds' cached settings, which are held apart from
        // AdManager's.
        if (InterstitialAds.settings == null)
        {
            InterstitialAds.settings = new AdSettings(homeScreen);
        }
        if (InterstitialAds.settings.getAdNetwork().equals("ADMOB"))
        {
            AdMobAds.loadBanner(homeScreen, container, listener);
        }
        else
        {
            AdManager.loadBanner(homeScreen, container, listener);
        }
    }
}
