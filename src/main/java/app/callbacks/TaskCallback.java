package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.ViewerOpener;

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
        ViewerOpener.openViewer((Fragment) task.target, position, 0);
    }
}
