package model;

/**
 * One wallpaper, known by the address of its small image without the extension. Bookmarks are
 * stored as a JSON array of these.
 */
public class WallpaperItem {
    public String url;

    public WallpaperItem(String url) {
        this.url = url;
    }
}
