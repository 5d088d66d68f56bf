/*
 * Checks that GifViewAttributes reads freezesAnimation and loopCount from an attribute set, and
 * that the parsed values show up on the receiver and on the builder's gif after the two hand-off
 * calls. The second test gives an empty attribute set and expects false and -1.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.internal.ads.og1;
import com.google.android.gms.internal.ads.tc;
import com.google.android.gms.internal.ads.uc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.droidsonroids.gif.R;

@RunWith(RobolectricTestRunner.class)
public class GifViewAttributesTest {
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void readsXmlAttributesAndHandsThemOn() {
        // Both values differ from the defaults seen in the second test: true instead of false, and
        // 3 instead of -1.
        GifViewAttributes attributes = new GifViewAttributes(view, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.freezesAnimation, "true")
                .addAttribute(R.attr.loopCount, "3")
                .build(), 0);
        og1 receiver = new og1();
        attributes.b(receiver);
        tc builder = new tc();
        attributes.v(builder);

        assertTrue(receiver.freezesAnimation);
        assertEquals(3, receiver.loopCount);
        // The builder's result is reached through its d field cast to uc; the assertions read its
        // gif.
        assertTrue(((uc) builder.d).gif.A());
        assertEquals(3, ((uc) builder.d).gif.loopCount);
    }

    @Test
    public void missingAttributesGiveDefaults() {
        GifViewAttributes attributes = new GifViewAttributes(view, Robolectric.buildAttributeSet().build(), 0);
        tc builder = new tc();
        attributes.v(builder);

        assertFalse(((uc) builder.d).gif.A());
        // -1 is the loop count expected when no loopCount attribute is given.
        assertEquals(-1, ((uc) builder.d).gif.loopCount);
    }
}
