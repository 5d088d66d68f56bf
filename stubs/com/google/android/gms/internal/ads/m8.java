// Stand-in for the ads SDK's query signals: name=value pairs joined by '&' that are added to the ad query.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class m8 {
    public final Signals b;

    public m8(String signals) {
        this.b = new Signals(signals);
    }

    // Adds each name=value pair of signals to the uri's query; a pair without '=' throws.
    public static Uri c(Uri uri, String signals) throws n8 {
        if (signals.isEmpty()) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon();
        for (String pair : signals.split("&")) {
            int split = pair.indexOf('=');
            if (split <= 0) {
                throw new n8("Malformed signal: " + pair);
            }
            builder.appendQueryParameter(pair.substring(0, split), pair.substring(split + 1));
        }
        return builder.build();
    }

    public static final class Signals {
        private final String signals;

        Signals(String signals) {
            this.signals = signals;
        }

        public String e(Context context) {
            return this.signals;
        }
    }
}
