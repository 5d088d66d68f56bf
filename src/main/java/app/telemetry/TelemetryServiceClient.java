/*
 * Describes how to bind to the Play services telemetry service: the action that starts it, its
 * binder descriptor, the required features and a minimum APK version. The options passed in are
 * kept so getExtraArgs can read their api value.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.h_2;

import client.ClientConfig;
import client.ServiceClient;
import client.TelemetryOptions;

import feature.ApiFeature;

import featuresets.FeatureSets;

/**
 * A client for the client telemetry service.
 */
public final class TelemetryServiceClient
    extends ServiceClient
{

    public final TelemetryOptions options;

    public TelemetryServiceClient(final Context context,
            final Looper looper,
            final ClientConfig clientConfig,
            final TelemetryOptions options,
            final c_2 connectionCallbacksListener,
            final h_2 onConnectionFailedListener)
    {
        super(context, looper, 270, clientConfig, connectionCallbacksListener, onConnectionFailedListener);
        this.options = options;
    }

    @Override
    public final Bundle getExtraArgs()
    {
        // A null api leaves the bundle empty rather than storing a null string.
        final Bundle bundle = new Bundle();
        final String api = options.api;
        if (api != null)
        {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion()
    {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor()
    {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final IInterface createServiceInterface(final IBinder iBinder)
    {
        // A null binder gives null. When the binder lives in this process, queryLocalInterface
        // returns its local object, which is reused if it is already a ClientTelemetryProxy;
        // otherwise the binder is wrapped in a new proxy. The descriptor string must match the one
        // getServiceDescriptor returns.
        final IInterface f;
        if (iBinder == null)
        {
            f = null;
        }
        else
        {
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof ClientTelemetryProxy)
            {
                f = (ClientTelemetryProxy) queryLocalInterface;
            }
            else
            {
                f = new ClientTelemetryProxy(iBinder);
            }
        }
        return f;
    }

    @Override
    public final String getStartServiceAction()
    {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresPlayServices()
    {
        return true;
    }

    @Override
    public final ApiFeature[] getFeatures()
    {
        return FeatureSets.telemetryFeatures;
    }
}
