// Stand-in for a Google ads internal interface: hands its values to a receiver (og1).
package com.google.android.gms.internal.ads;

public interface rb {
    void b(Object obj);
}
