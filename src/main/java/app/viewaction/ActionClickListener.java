/*
 * Click handler for the wallpaper viewer's buttons, with one instance per action code. Action 0
 * toggles the bookmark for the wallpaper at the activity's current position, saves the list
 * through BookmarkStore and swaps the bookmark icon. Every other action builds the full-size image
 * name from the wallpaper URL, sets currentPage and passes a WallpaperHandler to
 * InterstitialAds.showInterstitial. All state is read from and written back to shared ViewActivity
 * fields.
 */
package app.viewaction;

import app.ads.InterstitialAds;
import model.WallpaperItem;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.NoOpAdCallback;

import com.google.android.gms.internal.ads.BookmarkStore;
import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

import java.util.ArrayList;

import app.wallpaper.WallpaperHandler;

public final class ActionClickListener implements View.OnClickListener {


    /**
     * 0 toggles the bookmark, while 1, 2 and any other value set currentPage to 1, 0 and 2
     * respectively.
     */
    public final int action;

    public final ViewActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;

        switch (action) {
            case 0:
                // An ad is requested only after more than two page selections counted by
                // PageChangeListener, and the bookmark toggle goes ahead whether or not one is
                // shown.
                if (activity.count > 2) {
                    InterstitialAds.showInterstitial(activity, new NoOpAdCallback(this));
                }
                if (ViewActivity.isBookmarked(activity.getApplicationContext(), activity.wallpapers.get(activity.position))) {
                    Context appContext = activity.getApplicationContext();
                    WallpaperItem wallpaper = activity.wallpapers.get(activity.position);
                    ArrayList<WallpaperItem> bookmarks = BookmarkStore.load(appContext);
                    if (bookmarks != null) {
                        for (int index = 0; index < bookmarks.size(); index++) {
                            // Entries are matched by url string rather than by object identity.
                            if (bookmarks.get(index).url.equals(wallpaper.url)) {
                                bookmarks.remove(bookmarks.get(index));
                            }
                        }
                        // The save and the toast happen only when a stored list exists, but the
                        // icon switches to the empty bookmark in either case.
                        BookmarkStore.save(appContext, bookmarks);
                        Toast.makeText(appContext, "Removed from bookmark...", Toast.LENGTH_SHORT).show();

                    }
                    activity.bookmarkButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));

                } else {
                    Context appContext = activity.getApplicationContext();
                    WallpaperItem wallpaper = activity.wallpapers.get(activity.position);
                    ArrayList<WallpaperItem> bookmarks = BookmarkStore.load(appContext);
                    // If nothing is stored yet, a new list is started. The append makes no
                    // duplicate check and relies on isBookmarked having returned false.
                    if (bookmarks == null) {
                        bookmarks = new ArrayList<>();
                    }

                    bookmarks.add(wallpaper);
                    BookmarkStore.save(appContext, bookmarks);
                    Toast.makeText(appContext, "Added to bookmark...", Toast.LENGTH_SHORT).show();

                    activity.bookmarkButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_baseline_bookmark_24));
                }

                break;
            case 1:
                // Removes "/small" from the URL and appends .jpg, so "a/small/b" becomes
                // "a/b.jpg".
                activity.imageName = activity.wallpapers.get(activity.position).url.replace("/small", "") + ".jpg";
                activity.imageUrl = ViewActivity.fileNameFromUrl(activity.imageName);
                // The three image branches differ only in this value.
                activity.currentPage = 1;

                // Unlike the bookmark branch, this one requests the ad on every click.
                InterstitialAds.showInterstitial(activity, new WallpaperHandler(activity, activity.imageUrl, 12));


                break;
            case 2:
                activity.imageName = activity.wallpapers.get(activity.position).url.replace("/small", "") + ".jpg";
                activity.imageUrl = ViewActivity.fileNameFromUrl(activity.imageName);
                activity.currentPage = 0;
                InterstitialAds.showInterstitial(activity, new WallpaperHandler(activity, activity.imageUrl, 12));
                break;
            default:
                activity.imageName = activity.wallpapers.get(activity.position).url.replace("/small", "") + ".jpg";
                activity.imageUrl = ViewActivity.fileNameFromUrl(activity.imageName);
                activity.currentPage = 2;
                InterstitialAds.showInterstitial(activity, new WallpaperHandler(activity, activity.imageUrl, 12));
                break;
        }
    }

    public ActionClickListener(ViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
