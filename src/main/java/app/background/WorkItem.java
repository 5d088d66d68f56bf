/*
 * One unit of queued work: its intent, and a call that reports it done.
 */
package app.background;

import android.content.Intent;

public interface WorkItem {
    void finishWork();

    Intent getIntent();
}
