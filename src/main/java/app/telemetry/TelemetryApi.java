/*
 * Holds one API descriptor, built once in a static block. Each telemetry record becomes a remote
 * call sent through the inherited execute method, which returns a Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.tasks.Task;

import api.ApiDescriptor;

import apiclient.ApiClient;
import apiclient.ApiSettings;

import calls.RemoteCall;

import client.TelemetryOptions;
import client.TelemetryRecord;

import feature.ApiFeature;

import featuresets.FeatureSets;

/**
 * Client for the client telemetry API.
 */
public final class TelemetryApi
    extends ApiClient
{

    public static final ApiDescriptor    API;

    static
    {
        com.bumptech.glide.manager.b_2 clientKey = new com.bumptech.glide.manager.b_2();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        API = new ApiDescriptor("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryApi(final Context context)
    {
        super(
                context,
                API,
                TelemetryOptions.DEFAULT,
                ApiSettings.DEFAULT);
    }

    /**
     * The builder lists telemetryFeature as required and wraps the record in a RemoteCall. Its
     * fields are then copied into a second j_2, and that second object is what execute receives.
     */
    public final Task sendTelemetry(final TelemetryRecord record)
    {
        j_2        builder = new j_2();
        builder.a = new ApiFeature[]{FeatureSets.telemetryFeature};
        builder.b = false;
        builder.d = new RemoteCall(record, 24);
        return execute(2, new j_2(builder,
                (ApiFeature[]) builder.a,
                false,
                builder.c));
    }
}
