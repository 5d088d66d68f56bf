// Stand-in for a Google ads internal receiver of the GIF loop count and freeze flag: holds them.
package com.google.android.gms.internal.ads;

public class og1 {
    public int loopCount;
    public boolean freezesAnimation;

    public void x(int loopCount, boolean freezesAnimation) {
        this.loopCount = loopCount;
        this.freezesAnimation = freezesAnimation;
    }
}
