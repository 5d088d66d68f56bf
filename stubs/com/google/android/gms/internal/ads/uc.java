// Stand-in for a Google ads internal message: holds the GIF settings (ge) it is given.
package com.google.android.gms.internal.ads;

public final class uc {
    public ge gif;

    public static void H(uc message, ge gif) {
        message.gif = gif;
    }
}
