package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings that the splash screen stored in the "UserData" preferences.
 */
public final class AdSettings {
    // The preferences; callers cast it to SharedPreferences.
    public final Object source;

    public AdSettings(final Context context) {
        this.source = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    /**
     * The stored "priority", "ADMOB" or "APPLOVIN"; "" when absent.
     */
    public String getAdNetwork() {
        return ((SharedPreferences) source).getString("priority", "");
    }
}
