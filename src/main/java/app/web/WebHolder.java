package app.web;

import android.webkit.WebView;

/**
 * Holds the web view that ad pages are loaded into and that their scripts receive messages on.
 */
public class WebHolder {
    public final WebView webView;

    public WebHolder(WebView webView) {
        this.webView = webView;
    }
}
