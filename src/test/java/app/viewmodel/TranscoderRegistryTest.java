/*
 * Checks how TranscoderRegistry answers lookups over its entries list. When the source type is
 * assignable to the target, the shared UnitTranscoder comes back; otherwise the exact registered
 * pair is used, and an unknown pair throws. Encoders are found for a subclass of the registered
 * type, or null.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.EncoderEntry;
import transcode.TranscoderEntry;

@RunWith(RobolectricTestRunner.class)
public class TranscoderRegistryTest {

    @Test
    public void transcoderIsIdentityRegisteredOrMissing() {
        TranscoderRegistry registry = new TranscoderRegistry();
        // An identity lambda: only its object identity is compared below.
        ResourceTranscoder transcoder = (resource, options) -> resource;
        registry.entries.add(new TranscoderEntry(Bitmap.class, byte[].class, transcoder));
        // No entry is needed here: String is assignable to CharSequence, so UnitTranscoder.get()
        // is expected.
        assertSame(UnitTranscoder.get(), registry.getTranscoder(String.class, CharSequence.class));
        assertSame(transcoder, registry.getTranscoder(Bitmap.class, byte[].class));
        // For the registered pair, the only transcode type listed is byte[].
        assertEquals(Collections.singletonList(byte[].class), registry.getTranscodeTypes(Bitmap.class, byte[].class));
        // Bitmap to String has no entry and is not assignable, so the lookup throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(Bitmap.class, String.class));
    }

    @Test
    public void encoderForSubclassOrNull() {
        TranscoderRegistry registry = new TranscoderRegistry(1);
        Encoder encoder = (data, file, options) -> true;
        registry.entries.add(new EncoderEntry(CharSequence.class, encoder));
        // The encoder registered for CharSequence also serves String; Bitmap matches no entry and
        // gives null, not an exception.
        assertSame(encoder, registry.getEncoder(String.class));
        assertNull(registry.getEncoder(Bitmap.class));
    }
}
