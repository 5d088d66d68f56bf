// Stand-in for the AppLovin SDK's ad format (ad service): the banner and its adaptive size.
package com.applovin.mediation;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(final int heightDp) {
        this.heightDp = heightDp;
    }

    /** The size in dp for the activity's full width. */
    public AppLovinSdkUtils.Size getAdaptiveSize(final Activity activity) {
        final android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return getAdaptiveSize(Math.round(metrics.widthPixels / metrics.density), activity);
    }

    /** The size in dp for the given width in dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(final int widthDp, final Context context) {
        return new AppLovinSdkUtils.Size(heightDp);
    }
}
