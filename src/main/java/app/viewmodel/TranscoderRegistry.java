/*
 * Looks up encoders and transcoders in one list of registered entries. It scans in insertion
 * order, so the earliest matching entry wins. Each lookup method is synchronized on the registry,
 * so lookups run one at a time.
 */
package app.viewmodel;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.Iterator;

import registry.EncoderEntry;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import transcode.TranscoderEntry;

public final class TranscoderRegistry {
    public final ArrayList entries;

    public TranscoderRegistry(int mode) {
        this.entries = new ArrayList();
    }

    /**
     * An entry matches when its resourceClass is cls or a supertype of it; with no match the
     * result is null.
     */
    public synchronized Encoder getEncoder(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) this.entries.get(i);
            if (entry.resourceClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * Identity case first: when the source already satisfies the target type, Glide's shared
     * UnitTranscoder is returned without consulting entries.
     */
    public synchronized ResourceTranscoder getTranscoder(Class cls, Class cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return UnitTranscoder.get();
        }
        // An entry matches when it accepts cls as input and its output can stand in for cls2. If
        // no entry matches, an IllegalArgumentException names both classes.
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry entry = (TranscoderEntry) it.next();
            if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * Lists each distinct output type that can reach cls2. Example: with cls Bitmap, cls2 Drawable
     * and one entry from Bitmap to BitmapDrawable, the list is [BitmapDrawable]; if cls already is
     * a cls2, only cls2 is returned.
     */
    public synchronized ArrayList getTranscodeTypes(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TranscoderEntry entry = (TranscoderEntry) it.next();
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }

    public TranscoderRegistry() {
        this.entries = new ArrayList();
    }
}
