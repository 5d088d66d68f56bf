package com.draridex.newchristianwallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import app.background.BackgroundTask;

/**
 * Splash screen: fetches the ad settings in the background, then moves on to homescreen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Display width in pixels; the lists size their images from it.
     */
    public static int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        new BackgroundTask(this).execute();
    }

    /**
     * The value under key, or "" when it is missing or null.
     */
    public static String getJsonString(String key, JSONObject json) {
        return json.isNull(key) ? "" : json.optString(key);
    }
}
