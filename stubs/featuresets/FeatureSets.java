// Stand-in for Google Play services' feature constants: the client telemetry feature.
package featuresets;

import feature.ApiFeature;

public final class FeatureSets {
    public static final ApiFeature telemetryFeature = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] telemetryFeatures = {telemetryFeature};
}
