// Stand-in for a Google ads internal message: the GIF freeze flag and loop count.
package com.google.android.gms.internal.ads;

public final class ge {
    public boolean freezesAnimation;
    public int loopCount;

    public static e91 w() {
        return new e91(new ge());
    }

    public boolean A() {
        return freezesAnimation;
    }

    public static void y(ge message, boolean freezesAnimation) {
        message.freezesAnimation = freezesAnimation;
    }

    public static void z(ge message, int loopCount) {
        message.loopCount = loopCount;
    }
}
