// Stand-in for a Google ads internal builder of uc, the message that carries the GIF settings.
package com.google.android.gms.internal.ads;

public class tc extends e91 {
    public tc() {
        super(new uc());
    }
}
