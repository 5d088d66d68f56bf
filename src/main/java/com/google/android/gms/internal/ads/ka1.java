package com.google.android.gms.internal.ads;

/**
 * String joining helper.
 */
public final class ka1 {
    public static String n(String first, String second, String third) {
        return first + second + third;
    }
}
