/*
 * Builds the telemetry service client for the API descriptor, handing the context, looper, config
 * and both listeners on to TelemetryServiceClient unchanged.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.h_2;

import api.ApiDescriptor;

import client.ClientConfig;
import client.ServiceClient;
import client.TelemetryOptions;

/**
 * Builds the client telemetry service's client for TelemetryApi's descriptor.
 */
public final class TelemetryClientBuilder
    implements ApiDescriptor.ClientBuilder
{

    /**
     * Kind 0 is the telemetry client, the only kind built here.
     */
    public TelemetryClientBuilder(final int kind)
    {
    }

    @Override
    public final ServiceClient buildClient(final Context context,
            final Looper looper,
            final ClientConfig clientConfig,
            final Object options,
            final c_2 connectionCallbacksListener,
            final h_2 onConnectionFailedListener)
    {
        // The options are cast to TelemetryOptions, so any other options type throws
        // ClassCastException here; the constructor keeps no kind, so each builder makes the same
        // type of client.
        return new TelemetryServiceClient(context, looper, clientConfig, (TelemetryOptions) options,
                connectionCallbacksListener, onConnectionFailedListener);
    }
}
