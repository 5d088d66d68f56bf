// Stand-in for Google Play services' RemoteCall: sends the record to the telemetry service (kind 24).
package calls;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ba;
import com.google.android.gms.tasks.TaskCompletionSource;

import client.TelemetryService;

/**
 * Ignores kind; run sends arg one-way as a LOG transaction, then completes source.
 */
public final class RemoteCall {
    private final Object arg;

    public RemoteCall(Object arg, int kind) {
        this.arg = arg;
    }

    public void run(IInterface service, TaskCompletionSource<Void> source) {
        ba proxy = (ba) service;
        Parcel data = proxy.obtainData();
        data.writeTypedObject((Parcelable) arg, 0);
        try {
            proxy.transactOneway(TelemetryService.LOG, data);
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
