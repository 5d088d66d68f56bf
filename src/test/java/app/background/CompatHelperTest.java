/*
 * Checks in one Robolectric test that the CompatHelper wrappers take effect on real platform
 * objects. A notification builder is first given non-default values, then cleared and reset
 * through the wrappers before it is built. An audio focus request is built, copied, requested and
 * abandoned through the wrappers, and a Configuration gets its color mode set through one.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {

    @Test
    public void wrappersApplyToBuilderRequestAndConfiguration() {
        Context context = RuntimeEnvironment.getApplication();
        // Every field is set to a non-default value first, so each assertion below can pass only
        // if the matching wrapper changed it back.
        Notification.Builder builder = CompatHelper.createNotificationBuilder(context, "channel")
                .setSettingsText("s").setShortcutId("id").setTimeoutAfter(5)
                .setBadgeIconType(Notification.BADGE_ICON_LARGE).setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        // The clear calls are nested, each taking the previous call's result; the outer result is
        // dropped because the same builder object is built below.
        CompatHelper.clearBadgeIconType(CompatHelper.clearTimeoutAfter(CompatHelper.clearShortcutId(CompatHelper.clearSettingsText(builder))));
        CompatHelper.setGroupAlertBehavior(builder);
        Notification notification = builder.build();
        assertEquals("channel", notification.getChannelId());
        assertNull(notification.getSettingsText());
        assertNull(notification.getShortcutId());
        assertEquals(0, notification.getTimeoutAfter());
        assertEquals(Notification.BADGE_ICON_NONE, notification.getBadgeIconType());
        // GROUP_ALERT_SUMMARY was set above, so GROUP_ALERT_ALL here shows that
        // setGroupAlertBehavior(builder) overwrote it.
        assertEquals(Notification.GROUP_ALERT_ALL, notification.getGroupAlertBehavior());

        AudioFocusRequest request = CompatHelper.createAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();
        // The copied builder must keep the focus gain of the request it was copied from.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, CompatHelper.copyAudioFocusRequestBuilder(request).build().getFocusGain());
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        audioManager.requestAudioFocus(request);
        CompatHelper.abandonAudioFocus(audioManager, request);
        // assertSame, not equals: the shadow records the last abandoned request, and it must be
        // this exact object.
        assertSame(request, shadowOf(audioManager).getLastAbandonedAudioFocusRequest());

        Configuration configuration = new Configuration();
        CompatHelper.setColorMode(configuration, Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_YES);
        assertTrue(configuration.isScreenWideColorGamut());
    }
}
