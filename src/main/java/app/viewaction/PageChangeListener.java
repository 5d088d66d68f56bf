/*
 * Keeps the viewer activity in step as the ViewPager changes page. It counts page selections, asks
 * for an interstitial once more than five have happened, stores the new position and sets the
 * bookmark icon to match the selected wallpaper. The scroll callbacks do nothing.
 */
package app.viewaction;

import app.ads.InterstitialAds;
import androidx.viewpager.widget.ViewPager;

import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ViewActivity activity;

    public PageChangeListener(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // count is shared with ActionClickListener, which uses a threshold of more than two. It is
        // never reset here, so every selection after the fifth requests an ad.
        activity.count++;
        if (activity.count > 5) {
            InterstitialAds.showInterstitial(activity, new com.google.android.material.appbar.ViewerOpener(this, 11));
        }
        // The position must be stored before the bookmark lookup, which reads wallpapers at
        // activity.position.
        activity.position = position;
        if (ViewActivity.isBookmarked(activity.getApplicationContext(), activity.wallpapers.get(activity.position))) {
            activity.bookmarkButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_baseline_bookmark_24));
        } else {
            activity.bookmarkButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
