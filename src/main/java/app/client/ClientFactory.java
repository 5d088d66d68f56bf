package app.client;

import android.content.Context;

/**
 * Creates clients for a context with the given options.
 */
public final class ClientFactory {
    public final Context context;
    public final ClientOptions options;

    public ClientFactory(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }
}
