/*
 * Builds a list of 30 trend image URLs whose starting point shifts with the current day and shows
 * it as a two-column grid with a ViewerOpener on taps; building the list needs no network call or
 * stored data. The list is kept in the static trendWallpapers field, which ViewActivity copies
 * when opened with fragment value 1.
 */
package com.draridex.newchristianwallpaper.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.WallpaperItem;

import com.google.android.material.appbar.ViewerOpener;
import com.draridex.newchristianwallpaper.R;

import java.util.ArrayList;
import java.util.Calendar;

import pl.droidsonroids.gif.GifImageView;

import app.wallpaper2.WallpaperAdapter;
import listener.RecyclerItemClickListener;

public class trendfragment extends Fragment {
    public RecyclerView recyclerView;
    public static ArrayList trendWallpapers;
    /**
     * Indexed by the zero-based Calendar.MONTH value, so index 0 adds nothing.
     */
    public final int[] daysInMonth = {0,31,29,31,30,31,30,31,31,30,31,30};

    public GifImageView loader;
    public trendfragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment,container,false);
        recyclerView = view.findViewById(R.id.recylcerview);
        loader = view.findViewById(R.id.loader);

        //get existed days in month upto current day
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        // Example: day 10 with month index 2 gives 10 + 29 = 39, which the modulo below keeps as
        // 39.
        int dayInMonth = (day + daysInMonth[month]);

        // starting offset into the trend images, changes with the date
        int daysOfYear = (dayInMonth) % 60;
        trendWallpapers = new ArrayList<WallpaperItem>();
        //continoiusly trending 30 days
        for(int i = 0; i<30; i++)
        {
            // Advances before each add and wraps from 59 to 1, so numbers stay in 1..59; starting
            // from 39 the list runs t040 to t059, then t001 to t010.
            daysOfYear = (daysOfYear+1)>=60?1:daysOfYear+1;
            // %03d pads to three digits, so 7 becomes t007.
            trendWallpapers.add(new WallpaperItem("https://images.example/newchristian/small/trend/t" + String.format("%03d",daysOfYear)));
        }

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        WallpaperAdapter adapter = new WallpaperAdapter(trendWallpapers,getContext(),1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),recyclerView,new ViewerOpener(this,10)));
        loader.setVisibility(View.GONE);

        return view;
    }
}
