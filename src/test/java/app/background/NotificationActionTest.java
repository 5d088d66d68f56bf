/*
 * Checks that a NotificationAction made from a resource id keeps that id, rebuilds its icon from
 * it, and cuts an over-long title.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionTest {

    @Test
    public void resourceIconIdKeptIconRebuiltTitleCapped() {
        int id = android.R.drawable.star_on;
        NotificationAction action = new NotificationAction(id, "x".repeat(6000), null);
        assertEquals(id, action.iconResId);
        // 6000 characters go in and 5 * 1024 = 5120 are kept.
        assertEquals(5 * 1024, action.title.length());
        action.icon = null;
        // With the icon field cleared, getIcon must build a new icon from iconResId; an id of 0
        // gives null.
        assertEquals(id, action.getIcon().getResId());
        assertNull(new NotificationAction(0, "t", null).getIcon());
    }
}
