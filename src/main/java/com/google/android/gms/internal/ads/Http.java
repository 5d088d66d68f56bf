/*
 * Fetches a URL with a plain GET and returns its body as UTF-8 text, turning every failure into
 * null.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET helper.
 */
public final class Http {
    /** The body of a GET of url, or null on any failure (a non-2xx answer included). */
    public static String get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // Integer division keeps only the status class, so 200 to 299 give 2 and pass, while
            // 404 gives 4 and returns null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, the early null returns included, because finally follows each
            // return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
