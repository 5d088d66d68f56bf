package androidx.fragment.app;

import app.ads.InterstitialCallback;
import app.viewaction.ActionClickListener;

import settings.AdSettings;

/**
 * Follows an ad step after which nothing more is done: the home screen's banner (built with the
 * ad settings) and the bookmark tap's interstitial (built with its click listener).
 */
public final class NoOpAdCallback implements InterstitialCallback {
    public final Object owner;

    public NoOpAdCallback(AdSettings settings) {
        this.owner = settings;
    }

    public NoOpAdCallback(ActionClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onAdFinished(boolean success) {
    }
}
