// Stand-in for Google Play services' client telemetry service: keeps the records it is sent.
package client;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryService extends Binder {
    public static final String ACTION = "com.google.android.gms.common.telemetry.service.START";
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public static final int LOG = 1;
    private static TelemetryService instance;

    public final List<TelemetryRecord> records = new ArrayList<>();

    /** The service started by action, or null when no service answers it. */
    public static synchronized TelemetryService bind(String action) {
        if (!ACTION.equals(action)) {
            return null;
        }
        if (instance == null) {
            instance = new TelemetryService();
        }
        return instance;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != LOG) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        records.add(data.readTypedObject(TelemetryRecord.CREATOR));
        return true;
    }
}
