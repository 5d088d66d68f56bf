// Stand-in for Google Play services' TelemetryLoggingOptions: the api name, none by default.
package client;

public final class TelemetryOptions {
    public static final TelemetryOptions DEFAULT = new TelemetryOptions(null);

    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
