package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.WallpaperItem;

/**
 * The bookmark list, kept as a JSON array of WallpaperItem in the "Model_APP" preferences.
 */
public final class BookmarkStore {
    /**
     * The stored bookmarks, or null when none were ever stored.
     */
    public static ArrayList<WallpaperItem> load(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Model_APP", Context.MODE_PRIVATE);
        String json = preferences.getString("Model_Favorite", null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<WallpaperItem>>() {}.getType());
    }

    public static void save(Context context, ArrayList<WallpaperItem> bookmarks) {
        SharedPreferences preferences = context.getSharedPreferences("Model_APP", Context.MODE_PRIVATE);
        preferences.edit().putString("Model_Favorite", new Gson().toJson(bookmarks)).apply();
    }
}
