package com.google.android.material.appbar;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

import app.ads.InterstitialCallback;
import listener.RecyclerItemClickListener;

/**
 * Kinds 9 and 10 open the viewer on the bookmarks or trend list at the tapped position; kind 11
 * follows a page change's interstitial, after which nothing more is done.
 */
public final class ViewerOpener implements RecyclerItemClickListener.OnItemClickListener, InterstitialCallback {
    public final int kind;
    public final Object owner;

    public ViewerOpener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position) {
        openViewer((Fragment) owner, position, kind == 9 ? 2 : 1);
    }

    /** Opens the viewer at position in a source list: 0 home, 1 trend, 2 bookmarks. */
    public static void openViewer(Fragment fragment, int position, int list) {
        Intent intent = new Intent(fragment.getContext(), ViewActivity.class);
        intent.putExtra("i", position);
        intent.putExtra("fragment", list);
        fragment.startActivity(intent);
    }

    @Override
    public final void onAdFinished(boolean success) {
    }
}
