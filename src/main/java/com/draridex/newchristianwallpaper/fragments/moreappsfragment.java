/*
 * Inflates the shared fragment layout with its own error text id, binds the grid, error text and
 * loader into public fields, and then starts a BackgroundTask with this fragment before returning
 * the view.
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

public class moreappsfragment  extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Unlike the home and trend lists this field belongs to each instance, not the class, so
     * ViewActivity has no route to it.
     */
    public ArrayList apps;
    public TextView errorText;
    public GifImageView loader;

    public moreappsfragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment,container,false);
        recyclerView = view.findViewById(R.id.recylcerview);
        errorText = view.findViewById(R.id.moreappserrror);
        loader = view.findViewById(R.id.loader);
        new BackgroundTask(this).execute();
        return view;
    }
}
