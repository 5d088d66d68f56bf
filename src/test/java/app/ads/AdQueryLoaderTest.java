/*
 * Runs the query loader's background task under Robolectric and reads the address the web view
 * last loaded. It checks that the signals join the fragment when they are ready and are left out
 * when their future never completes. It also checks the script that an error report evaluates.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import app.adparams.AdQueryParams;
import app.background.BackgroundTask;
import app.wallpaper.WallpaperHandler;

import com.google.android.gms.internal.ads.m8;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdQueryLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AdQueryLoader loader(Future signals) {
        return new AdQueryLoader(context, new WebView(context),
                new AdQueryParams("a b", "pub", "3", Collections.singletonMap("k", "v")), signals);
    }

    /**
     * Waits up to five seconds for the task, then runs whatever it posted to the main looper
     * before reading the last loaded address.
     */
    private static String load(AdQueryLoader loader) throws Exception {
        BackgroundTask task = new BackgroundTask(loader);
        task.execute();
        task.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(loader.webView).getLastLoadedUrl();
    }

    @Test
    public void loadsBaseUrlWithTheQueryAndSignalsThatComeWithinASecond() throws Exception {
        AdQueryLoader loader = loader(CompletableFuture.completedFuture(new m8("sig=1")));
        // The space in the query becomes %20, and the extras follow the query, pubId and mappver
        // pairs.
        String page = loader.getBaseUrl() + "#query=a%20b&pubId=pub&mappver=3&k=v";
        assertEquals(page + "&sig=1", load(loader));
        // A future that never completes leaves the signals out of the address.
        assertEquals(page, load(loader(new CompletableFuture<>())));
    }

    @Test
    public void reportErrorPostsTheEscapedErrorForThePawId() {
        AdQueryLoader loader = loader(new CompletableFuture<>());
        new WallpaperHandler(loader, "p1").reportError("it's \\ bad");
        assertEquals("window.postMessage({'paw_id': 'p1', 'error': 'it\\'s \\\\ bad'}, '*');",
                shadowOf(loader.webView).getLastEvaluatedJavascript());
    }
}
