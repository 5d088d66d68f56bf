package app.registry;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers from the installed services package, reading the slot id as the least version it needs:
 * 0 when installed at that version or later, 1 when missing, 2 when older.
 */
public final class DefaultRegistry implements SlotFactory {
    public static final DefaultRegistry DEFAULT = new DefaultRegistry("com.google.android.gms");

    private final String packageName;

    private DefaultRegistry(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int createSlot(Context context, int id) {
        try {
            long version = context.getPackageManager().getPackageInfo(this.packageName, 0).getLongVersionCode();
            return version >= id ? 0 : 2;
        } catch (PackageManager.NameNotFoundException exception) {
            return 1;
        }
    }
}
