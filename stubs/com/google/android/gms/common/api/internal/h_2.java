// Stand-in for Google Play services' OnConnectionFailedListener.
package com.google.android.gms.common.api.internal;

public interface h_2 {
}
