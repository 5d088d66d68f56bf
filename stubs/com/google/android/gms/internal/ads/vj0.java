// Stand-in for a Google ads internal interface: writes its values into a tc builder.
package com.google.android.gms.internal.ads;

public interface vj0 {
    void v(tc builder);
}
