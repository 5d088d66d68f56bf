/*
 * Opens the store page of a tapped more-apps row, reading the row's package name from the apps
 * list of the fragment that the task targets.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draridex.newchristianwallpaper.fragments.moreappsfragment;

import app.background.BackgroundTask;
import listener.RecyclerItemClickListener;
import model.AppItem;

/**
 * A tap on one of the more apps opens its store page.
 */
public final class MoreAppsCallback implements RecyclerItemClickListener.OnItemClickListener {
    public final BackgroundTask task;

    public MoreAppsCallback(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The task's target must be a moreappsfragment and position a valid index into its apps
        // list, or the cast or get throws.
        moreappsfragment fragment = (moreappsfragment) task.target;
        AppItem app = (AppItem) fragment.apps.get(position);
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)));
    }
}
