package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of {@link CreationExtras} that allows for
 * insertion / modification of elements in the underlying map.
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * Creates a new object holding a copy of the given extras.
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        // A null source is rejected before any entries are copied.
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }
}
