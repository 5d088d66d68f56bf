/*
 * Static helpers that each forward one call to Notification.Builder, AudioFocusRequest,
 * AudioManager or Configuration. The notification helpers set fixed values: alert for all group
 * members, no settings text, no shortcut id, a timeout of 0 and no badge icon.
 */
package app.background;

import android.app.Notification;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class CompatHelper
{
    /**
     * GROUP_ALERT_ALL lets both the summary and the children of a notification group make their
     * alert.
     */
    public static void setGroupAlertBehavior(final Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static Notification.Builder clearSettingsText(final Notification.Builder builder) {
        return builder.setSettingsText((CharSequence)null);
    }

    public static Notification.Builder clearShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static Notification.Builder clearTimeoutAfter(Notification.Builder builder) {
        return builder.setTimeoutAfter(0L);
    }

    public static Notification.Builder clearBadgeIconType(Notification.Builder builder) {
        return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Starts a builder from an existing request's settings, so single fields can be changed
     * without setting the others again.
     */
    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }
    public static void setColorMode(Configuration configuration, int colorMode) {
        // Writes the field directly, so the caller's Configuration object is changed.
        configuration.colorMode = colorMode;
    }
    /**
     * Has no body, so calling it has no effect.
     */
    public static void doNothing()
    {
    }
}
