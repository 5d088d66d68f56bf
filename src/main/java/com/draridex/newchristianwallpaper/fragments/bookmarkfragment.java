/*
 * Shows the wallpapers saved under the "Model_Favorite" preference as a two-column grid, or an
 * error text when there are none. The list is read again each time the view is created, decoded
 * from a JSON array with Gson, and stored in the static bookmarks field, which ViewActivity copies
 * when opened with fragment value 2. A tap on a grid item goes through RecyclerItemClickListener
 * to a ViewerOpener built with this fragment.
 */
package com.draridex.newchristianwallpaper.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.WallpaperItem;

import com.google.android.material.appbar.ViewerOpener;
import com.google.gson.Gson;
import com.draridex.newchristianwallpaper.R;

import java.util.ArrayList;
import java.util.Arrays;

import pl.droidsonroids.gif.GifImageView;

import app.wallpaper2.WallpaperAdapter;
import listener.RecyclerItemClickListener;

public class bookmarkfragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Static so the viewer screen can read the same list; each onCreateView replaces it rather
     * than clearing it.
     */
    public static ArrayList bookmarks;
    public TextView errorText;
    public GifImageView loader;

    public bookmarkfragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment,container,false);
        recyclerView = view.findViewById(R.id.recylcerview);
        errorText = view.findViewById(R.id.bookmsrkerror);
        loader = view.findViewById(R.id.loader);
        bookmarks = new ArrayList<WallpaperItem>();

        // shared preferences to retrive book mark wallpapers
        SharedPreferences app_SharedPreferences = getContext().getSharedPreferences("Model_APP",Context.MODE_PRIVATE);
        Gson gson = new Gson();
        ArrayList wallpaperItems = null;

        // retrive wallpaperitems from the stored json
        boolean hasValueInSharedPreferences = app_SharedPreferences.contains("Model_Favorite");
        if(hasValueInSharedPreferences){
            String json = app_SharedPreferences.getString("Model_Favorite",null);
            // Gson yields an array; wrapping the Arrays.asList view in a new ArrayList gives a
            // list that can grow, unlike the fixed-size view itself.
            wallpaperItems = new ArrayList<>(Arrays.asList(gson.fromJson(json,WallpaperItem[].class)));
        }
        // The empty list made above is discarded here, so when no key is stored the field ends up
        // null, a case ViewActivity checks for.
        bookmarks = wallpaperItems;

        //checks bookmark list has data or not
        if(bookmarks != null && bookmarks.size() > 0)
        {
            loader.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            WallpaperAdapter adapter = new WallpaperAdapter(bookmarks,getContext(),1);
            recyclerView.setAdapter(adapter);
            // The second argument of ViewerOpener differs per screen: 9 here, 10 in trendfragment.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),recyclerView,new ViewerOpener(this,9)));
        }
        else {
            loader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
