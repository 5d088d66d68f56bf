package app.client;

import android.content.Context;

/**
 * Holds the module whose context the client factory is created with.
 */
public final class ComponentHolder {
    public final Module module;

    public ComponentHolder(Context context) {
        this.module = new Module(context);
    }

    public static final class Module {
        public final Context context;

        Module(Context context) {
            this.context = context;
        }
    }
}
