// Stand-in for Google Play services' Api: a name, the client builder and the client key.
package api;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.manager.b_2;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.h_2;

import client.ClientConfig;
import client.ServiceClient;

public final class ApiDescriptor {
    public final ClientBuilder builder;

    public ApiDescriptor(String name, ClientBuilder builder, b_2 key) {
        this.builder = builder;
    }

    public interface ClientBuilder {
        ServiceClient buildClient(Context context, Looper looper, ClientConfig clientConfig, Object options,
                c_2 connectionCallbacksListener, h_2 onConnectionFailedListener);
    }
}
