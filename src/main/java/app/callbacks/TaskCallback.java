package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

import app.background.BackgroundTask;
import listener.RecyclerItemClickListener;

/**
 * A tap on a home wallpaper opens the viewer on the home list at that position.
 */
public final class TaskCallback implements RecyclerItemClickListener.OnItemClickListener {
    public final int kind;
    public final BackgroundTask task;

    public TaskCallback(BackgroundTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onItemClick(View view, int position) {
        Fragment fragment = (Fragment) task.target;
        Intent intent = new Intent(fragment.getContext(), ViewActivity.class);
        intent.putExtra("i", position);
        intent.putExtra("fragment", 0);
        fragment.startActivity(intent);
    }
}
