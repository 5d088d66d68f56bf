/*
 * Holds one notification action: its title, intent, extras and an icon built from a resource id.
 * The constructor finds the icon's type, either from its cached value or from the platform icon,
 * and records the resource id only for resource icons. getIcon rebuilds the icon from that id when
 * the field is null.
 */
package app.background;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import app.icons.IconTypeResolver;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction
{
    public final CharSequence title;
    public IconCompat icon;
    public final boolean remoteInputsAllowed;
    public boolean visible;
    public final Bundle extras;
    public final PendingIntent actionIntent;
    public int iconResId;

    public NotificationAction(int iconResId, String title, PendingIntent actionIntent) {
        IconCompat icon =
                iconResId == 0 ? null : IconCompat.createWithResource(null, "", iconResId);
        Bundle bundle = new Bundle();
        this.visible = true;
        this.icon = icon;
        if (icon != null) {
            int type = icon.mType;
            if (type == -1) {
                // Type not cached: ask the platform icon, by reflection before API 28
                Object iconObject = icon.toIcon(null);
                // Icon.getType is public from API 28. Older versions call it by name through
                // reflection, and a failure leaves the type at -1, so no id is recorded.
                if (Build.VERSION.SDK_INT >= 28) {
                    type = IconTypeResolver.getType(iconObject);
                } else {
                    try {
                        type = (Integer) iconObject.getClass().getMethod("getType").invoke(iconObject);
                    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    }
                }
            }
            // Only resource icons record an id that getIcon can rebuild from.
            if (type == Icon.TYPE_RESOURCE) {
                this.iconResId = icon.getResId();
            }
        }
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = actionIntent;
        this.extras = bundle;
        this.remoteInputsAllowed = true;
        this.visible = true;
    }

    /**
     * Builds the icon lazily when only the id is known, and caches it in the field.
     */
    public final IconCompat getIcon() {
        if (this.icon == null && this.iconResId != 0) {
            this.icon = IconCompat.createWithResource(null, "", this.iconResId);
        }
        return this.icon;
    }

}
