// Stand-in for the AdMob SDK's interstitial ad (ad service): a non-empty unit id loads a blank ad.
package interstitials;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallbacks.AdLoadCallback;
import aderrors.LoadError;

public final class LoadedInterstitial {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private LoadedInterstitial() {
    }

    /** Reports on the main looper: loaded for a non-empty unit id, else load-failed. */
    public static void load(final Context context, final String unitId, final AdLoadCallback callback) {
        HANDLER.post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onAdLoadFailed(new LoadError("No ad unit id"));
            } else {
                callback.onAdLoaded(new LoadedInterstitial());
            }
        });
    }

    /** Shows the blank ad; onClosed runs on the main looper when it is closed. */
    public void show(final Activity activity, final Runnable onClosed) {
        HANDLER.post(onClosed);
    }
}
