// Stand-in for Google Play services' GoogleApi.Settings.
package apiclient;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
