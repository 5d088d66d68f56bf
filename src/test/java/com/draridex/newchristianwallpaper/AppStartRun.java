/*
 * A single Robolectric run, started by AppStart's main through JUnitCore, that opens the splash
 * screen, waits for its fetch, follows it to the home screen and prints the texts each screen
 * shows. NATIVE graphics mode makes View.draw paint real pixels, so the home screen can be saved
 * as a PNG.
 */
package com.draridex.newchristianwallpaper;

import static com.draridex.newchristianwallpaper.AppDriver.settle;
import static com.draridex.newchristianwallpaper.AppDriver.shownTexts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.newchristianwallpaper.fragments.homefragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher intent, the splash screen's fetch, then the home screen: prints what each screen
 * shows and draws the home screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {
    @Test
    public void start() throws Exception {
        MainActivity splash = AppDriver.splash();
        System.out.println("Screen: splash " + shownTexts(splash.getWindow().getDecorView()));
        settle(splash::isFinishing);
        homescreen home = AppDriver.follow(splash, homescreen.class);
        homefragment tab = AppDriver.tab(home, 0, homefragment.class);
        // This waits for either outcome, because a failed fetch never sets the adapter.
        settle(() -> tab.recyclerView.getAdapter() != null || tab.errorText.isShown());
        // The first wait covers the adapter; this one waits until rows are laid out.
        settle(() -> tab.recyclerView.getChildCount() > 0 || tab.errorText.isShown());
        // The sleep gives image loads real time to finish, and the settle after it runs the
        // main-thread work they posted.
        Thread.sleep(1000);
        settle(() -> true);
        View decor = home.getWindow().getDecorView();
        RecyclerView list = tab.recyclerView;
        System.out.println("Screen: home " + shownTexts(decor) + ", home list: "
                + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " wallpapers");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen drawn to " + png.getPath());
    }
}
