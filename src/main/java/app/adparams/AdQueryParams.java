package app.adparams;

import java.util.Map;

/**
 * What the ad query page is asked for: the query, the publisher id, the app version and extra
 * name/value pairs.
 */
public final class AdQueryParams {
    public final String query;
    public final String pubId;
    public final String appVersion;
    public final Map<String, String> extras;

    public AdQueryParams(String query, String pubId, String appVersion, Map<String, String> extras) {
        this.query = query;
        this.pubId = pubId;
        this.appVersion = appVersion;
        this.extras = extras;
    }
}
