package app.wallpaper2;

import loading.LoadListener;

/**
 * Holds a fixed number; WallpaperAdapter uses 0 for app rows and 1 for image rows.
 */
public final class PositionTag implements LoadListener {
    public final int position;

    public PositionTag(int position) {
        this.position = position;
    }
}
