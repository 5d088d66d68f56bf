package app.adlog;

import android.util.Log;

/**
 * Logs failures of the ad query.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
