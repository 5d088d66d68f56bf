// Stand-in for a Google ads internal message builder: d is the message being built.
package com.google.android.gms.internal.ads;

public class e91 {
    public Object d;

    public e91(Object message) {
        this.d = message;
    }

    /** Makes d writable; the stand-in's messages always are. */
    public void d() {
    }

    public Object b() {
        return d;
    }
}
