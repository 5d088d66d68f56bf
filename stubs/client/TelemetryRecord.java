// Stand-in for Google Play services' TelemetryData: one event, parcelled to the telemetry service.
package client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only one string, whereas Play services' TelemetryData carries a list of method
 * invocations.
 */
public final class TelemetryRecord implements Parcelable {
    public static final Creator<TelemetryRecord> CREATOR = new Creator<TelemetryRecord>() {
        @Override
        public TelemetryRecord createFromParcel(Parcel in) {
            return new TelemetryRecord(in.readString());
        }

        @Override
        public TelemetryRecord[] newArray(int size) {
            return new TelemetryRecord[size];
        }
    };

    public final String event;

    public TelemetryRecord(String event) {
        this.event = event;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(event);
    }
}
