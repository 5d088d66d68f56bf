// Stand-in for Glide's encoder registry entry: a resource class and its Encoder.
package registry;

import com.bumptech.glide.load.Encoder;

public final class EncoderEntry {
    public final Class resourceClass;
    public final Encoder encoder;

    public EncoderEntry(Class resourceClass, Encoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
