/*
 * Waits for the AppLovin SDK to finish initializing and then starts a MAX interstitial load for
 * the stored activity, so no load is asked for before the SDK is ready.
 */
package app.ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener
    implements AppLovinSdk.SdkInitializationListener {
    public final Activity activity;

    public SdkInitListener(final Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration sdkConfiguration)
    {
        AdManager.loadInterstitial(activity);
    }
}
