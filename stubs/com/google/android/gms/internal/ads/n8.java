// Stand-in for the ads SDK's exception for signals that cannot be added to a query.
package com.google.android.gms.internal.ads;

public final class n8 extends Exception {
    public n8(String message) {
        super(message);
    }
}
