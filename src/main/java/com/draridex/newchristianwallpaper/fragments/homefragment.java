/*
 * Inflates the shared fragment layout, binds the grid, server error text and loader into public
 * fields, and starts a BackgroundTask with this fragment. The views are bound before the task
 * starts and, as public fields, are open to it. The static wallpapers list is what ViewActivity
 * pages through when opened with fragment value 0.
 */
package com.draridex.newchristianwallpaper.fragments;

import app.background.BackgroundTask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draridex.newchristianwallpaper.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class homefragment extends Fragment{
    public  RecyclerView recyclerView;
    public static ArrayList wallpapers;
    public TextView errorText;
    public GifImageView loader;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment,container,false);
        recyclerView = view.findViewById(R.id.recylcerview);
        errorText = view.findViewById(R.id.servererror);
        loader =view.findViewById(R.id.loader);
        new BackgroundTask(this).execute();
        return view;
    }

}
