package app.ads;

import android.content.Context;
import android.webkit.WebView;

import app.adparams.AdQueryParams;
import app.web.WebHolder;

import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.m8;

import java.util.concurrent.Future;

/**
 * Loads the ad query page into its web view: BackgroundTask type 1 waits for the signals, builds
 * the query from queryParams and loads baseUrl#query.
 */
public final class AdQueryLoader extends WebHolder {
    public final Context context;
    public final AdQueryParams queryParams;
    public final Future signalsFuture;
    // Set once the signals have come; stays null when they do not come in time.
    public m8 signals;

    public AdQueryLoader(Context context, WebView webView, AdQueryParams queryParams, Future signalsFuture) {
        super(webView);
        this.context = context;
        this.queryParams = queryParams;
        this.signalsFuture = signalsFuture;
    }

    // The page on the query host that reads the query from the fragment.
    public String getBaseUrl() {
        return "https://" + cf.d.m();
    }
}
