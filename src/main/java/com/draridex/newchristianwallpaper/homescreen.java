/*
 * Sets up the main window: a view pager whose adapter makes the home, trending, bookmarks and
 * more-apps fragments for positions 0 to 3, then a banner request with the stored ad settings and
 * the start of the AppLovin SDK with a listener bound to this activity. The page count and the
 * titles both come from titles, so the switch and that array must change together.
 */
package com.draridex.newchristianwallpaper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.sdk.AppLovinSdk;
import com.draridex.newchristianwallpaper.fragments.bookmarkfragment;
import com.draridex.newchristianwallpaper.fragments.homefragment;
import com.draridex.newchristianwallpaper.fragments.moreappsfragment;
import com.draridex.newchristianwallpaper.fragments.trendfragment;

import app.ads.AdManager;
import app.ads.BannerAdLoader;
import app.ads.SdkInitListener;

/**
 * The main window: the four lists as tabs, with the banner below them.
 */
public class homescreen extends AppCompatActivity {
    public static final String[] titles = {"Home", "Trending", "Bookmarks", "More apps"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreen);
        ViewPager tabs = findViewById(R.id.tabs);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves pages other than the one shown at STARTED
        // rather than RESUMED.
        tabs.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new homefragment();
                    case 1:
                        return new trendfragment();
                    case 2:
                        return new bookmarkfragment();
                    // Every position past 2 lands here, which with four titles means position 3
                    // only.
                    default:
                        return new moreappsfragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        new BannerAdLoader(this, AdManager.getSettings(this)).loadBanner();
        AppLovinSdk.getInstance(this).initializeSdk(new SdkInitListener(this));
    }
}
