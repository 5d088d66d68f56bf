// Stand-in for the ads SDK's flag that holds the ad query page's path.
package com.google.android.gms.internal.ads;

public final class cf {
    public static final cf d = new cf("content.example/ads/query.html");

    private final Object value;

    private cf(Object value) {
        this.value = value;
    }

    public Object m() {
        return this.value;
    }
}
