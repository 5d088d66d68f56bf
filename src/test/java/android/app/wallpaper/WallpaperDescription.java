// Test class path only: an API 36 type that Robolectric's wallpaper shadow names in its methods;
// SDK 35 lacks it, and without it WallpaperManager can't be loaded under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
