package com.draridex.newchristianwallpaper;

import static com.draridex.newchristianwallpaper.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.draridex.newchristianwallpaper.fragments.bookmarkfragment;
import com.draridex.newchristianwallpaper.fragments.homefragment;
import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;
import com.google.android.gms.internal.ads.BookmarkStore;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The viewer, opened from a tap on the home tab, and its four buttons. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static ViewActivity viewer() {
        homescreen home = AppDriver.home();
        homefragment tab = AppDriver.tab(home, 0, homefragment.class);
        settle(() -> tab.recyclerView.getAdapter() != null);
        AppDriver.tap(tab.recyclerView, 1);
        // follow returns the ViewActivity that the tap on item 1 started.
        return AppDriver.follow(home, ViewActivity.class);
    }

    private static int bookmarkIcon(ViewActivity viewer) {
        // This returns the drawable's source resource id, so the icon state can be compared with
        // R.drawable constants.
        return shadowOf(viewer.bookmarkButton.getDrawable()).getCreatedFromResId();
    }

    private static String toastAfter(ViewActivity viewer, int button) {
        // Resetting first ensures that settle waits for the toast this click raises, not one left
        // over from an earlier click.
        ShadowToast.reset();
        viewer.findViewById(button).performClick();
        settle(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static File saved(ViewActivity viewer) {
        // Downloads are expected under DCIM/Wallpapers, named after the viewer's imageUrl.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Wallpapers/" + viewer.imageUrl);
    }

    @Test
    public void viewerPagesFromTheTappedWallpaperWithItsBookmarkIconAndGoesBack() {
        ViewActivity viewer = viewer();
        assertEquals(4, viewer.viewPager.getAdapter().getCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, bookmarkIcon(viewer));
        // The click bookmarks page 1; paging away and back then checks that the icon follows the
        // current page, showing a border on 2 and filled on 1.
        viewer.findViewById(R.id.bookmark).performClick();
        viewer.viewPager.setCurrentItem(2);
        assertEquals(2, viewer.position);
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, bookmarkIcon(viewer));
        viewer.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.ic_baseline_bookmark_24, bookmarkIcon(viewer));
        // The toolbar's up button must finish the viewer.
        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerRestoredInANewProcessWithoutItsListCloses() {
        // Nulling the static list stands for a process restart in which the viewer is recreated
        // from saved state before the home tab has rebuilt the list; the viewer must close itself.
        homefragment.wallpapers = null;
        Intent restored = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class).putExtra("i", 1);
        assertTrue(Robolectric.buildActivity(ViewActivity.class, restored).create(new Bundle()).get().isFinishing());
    }

    @Test
    public void bookmarkButtonAddsAndRemovesAndBookmarksOutliveARestart() {
        ViewActivity viewer = viewer();
        String url = viewer.wallpapers.get(1).url;
        assertEquals("Added to bookmark...", toastAfter(viewer, R.id.bookmark));
        assertEquals(R.drawable.ic_baseline_bookmark_24, bookmarkIcon(viewer));
        assertEquals(url, BookmarkStore.load(viewer).get(0).url);
        assertEquals("Removed from bookmark...", toastAfter(viewer, R.id.bookmark));
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, bookmarkIcon(viewer));
        assertEquals(0, BookmarkStore.load(viewer).size());
        // A third click bookmarks the wallpaper again, so exactly one bookmark must survive into
        // the next process.
        toastAfter(viewer, R.id.bookmark);

        AppDriver.newProcess();
        homescreen home = AppDriver.home();
        bookmarkfragment tab = AppDriver.tab(home, 2, bookmarkfragment.class);
        assertEquals(1, tab.recyclerView.getAdapter().getItemCount());
        AppDriver.tap(tab.recyclerView, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("i", -1));
        // Fragment 2 marks a tap that came from the bookmarks tab.
        assertEquals(2, next.getIntExtra("fragment", -1));
    }

    @Test
    public void setAsWallpaperDownloadsTheFullImageAndSetsIt() {
        ViewActivity viewer = viewer();
        assertEquals("Wallpaper set!", toastAfter(viewer, R.id.wallpaper));
        // The full image name is the small URL without "/small" plus ".jpg", so a URL ending
        // .../small/image/x gives .../image/x.jpg.
        assertEquals(viewer.wallpapers.get(1).url.replace("/small", "") + ".jpg", viewer.imageName);
        assertTrue(saved(viewer).isFile());
        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system flag.
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void downloadSavesTheImageOnceThenSaysItIsThere() {
        ViewActivity viewer = viewer();
        String toast = toastAfter(viewer, R.id.download);
        assertEquals("file saved at " + saved(viewer).getPath(), toast);
        assertTrue(saved(viewer).isFile());
        // The second click finds the file saved by the first one.
        assertEquals("Wallpaper already downloaded...", toastAfter(viewer, R.id.download));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() {
        ViewActivity viewer = viewer();
        viewer.findViewById(R.id.share).performClick();
        settle(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is written to my_images/Image_123.png in the external cache and shared through
        // the app's provider authority.
        assertEquals("content://com.draridex.newchristianwallpaper.provider/my_images/Image_123.png", image.toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.draridex.newchristianwallpaper"));
        assertTrue(new File(viewer.getExternalCacheDir(), "my_images/Image_123.png").isFile());
    }
}
