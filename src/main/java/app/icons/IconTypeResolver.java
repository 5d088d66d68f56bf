package app.icons;

import android.graphics.drawable.Icon;

/**
 * Reads the type of a platform Icon (API 28 and later).
 */
public final class IconTypeResolver {

    public static int getType(Object icon) {
        return ((Icon) icon).getType();
    }
}
