// Stand-in for Google Play services' GmsClient: the service-specific parts a client fills in.
package client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.h_2;

import feature.ApiFeature;

public abstract class ServiceClient {
    /**
     * Keeps none of its arguments, unlike Play services' GmsClient, which stores them for
     * connecting.
     */
    protected ServiceClient(Context context, Looper looper, int serviceId, ClientConfig clientConfig,
            c_2 connectionCallbacksListener, h_2 onConnectionFailedListener) {
    }

    public abstract Bundle getExtraArgs();

    public abstract int getMinApkVersion();

    public abstract String getServiceDescriptor();

    public abstract IInterface createServiceInterface(IBinder iBinder);

    public abstract String getStartServiceAction();

    public abstract boolean requiresPlayServices();

    public abstract ApiFeature[] getFeatures();
}
