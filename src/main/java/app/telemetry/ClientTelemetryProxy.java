package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ba;

/**
 * A proxy for the remote client telemetry service.
 */
public final class ClientTelemetryProxy extends ba {
    public ClientTelemetryProxy(IBinder remote) {
        // This descriptor string must match the one TelemetryServiceClient uses to look up the
        // local interface.
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
