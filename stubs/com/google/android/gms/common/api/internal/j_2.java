// Stand-in for Google Play services' TaskApiCall and its builder: features, auto-resolve, method key, the RemoteCall.
package com.google.android.gms.common.api.internal;

public final class j_2 {
    public Object a;
    public boolean b;
    public int c;
    public Object d;

    public j_2() {
    }

    public j_2(j_2 builder, Object features, boolean autoResolve, int methodKey) {
        this.a = features;
        this.b = autoResolve;
        this.c = methodKey;
        this.d = builder.d;
    }
}
