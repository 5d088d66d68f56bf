package app.logging;

import android.util.Log;

/**
 * Logs the app's errors under one tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
