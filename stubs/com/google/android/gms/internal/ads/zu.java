// Stand-in for a Google ads internal constants holder.
package com.google.android.gms.internal.ads;

public final class zu {
    public static int i0;
}
