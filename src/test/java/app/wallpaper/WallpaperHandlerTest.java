/*
 * WallpaperHandler is built through several constructors, each giving it a different role, and
 * each test checks one role. The roles are toString over added params, a per-id slot cache in
 * front of a SlotFactory target, a provider factory built from a ComponentHolder, a
 * task-completion listener that clears a TaskTracker, and a window-insets listener that adds
 * insets to a saved padding.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.m0_2;

import app.client.ClientFactory;
import app.client.ClientOptions;
import app.client.ComponentHolder;
import app.insets.InsetsHandler;
import app.registry.SlotFactory;
import app.service.Provider;
import app.service.TaskTracker;
import app.slot.Slot;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toStringListsTheAddedParams() {
        WallpaperHandler handler = new WallpaperHandler(new StringBuilder());
        // With no params, only the wrapped object's simple class name and empty braces appear;
        // params then appear in the order added, with a null value shown as null.
        assertEquals("StringBuilder{}", handler.toString());
        handler.addParam(3, "size");
        handler.addParam(null, "name");
        assertEquals("StringBuilder{size=3, name=null}", handler.toString());
    }

    @Test
    public void findOrCreateSlotCachesPerIdAndReusesAZeroOfALargerId() {
        WallpaperHandler handler = new WallpaperHandler();
        // No services package is installed.
        assertEquals(1, handler.findOrCreateSlot(context, new Slot(5)));
        List<Integer> asked = new ArrayList<>();
        // The target becomes a factory that records each id it is asked for and returns -1 for 20
        // and 0 for any other id.
        handler.target = (SlotFactory) (c, id) -> {
            asked.add(id);
            return id == 20 ? -1 : 0;
        };
        // Slot 5 keeps giving 1 and never reaches the new factory, so its result is cached from
        // the first call.
        assertEquals(1, handler.findOrCreateSlot(context, new Slot(5)));
        assertEquals(-1, handler.findOrCreateSlot(context, new Slot(20)));
        // The factory is asked for 20 a second time: a result of -1 is not kept.
        assertEquals(-1, handler.findOrCreateSlot(context, new Slot(20)));
        assertEquals(0, handler.findOrCreateSlot(context, new Slot(9)));
        // The factory is never asked for 8: the 0 already cached for the larger id 9 answers it,
        // giving asked = [20, 20, 9].
        assertEquals(0, handler.findOrCreateSlot(context, new Slot(8)));
        assertEquals(Arrays.asList(20, 20, 9), asked);
    }

    @Test
    public void createProviderNeedsTheModuleContext() {
        ClientOptions options = new ClientOptions();
        Provider optionsProvider = () -> options;
        // The created factory must hold the holder's context and the very options object that the
        // provider returns.
        ClientFactory factory = (ClientFactory) new WallpaperHandler(0, new ComponentHolder(context), optionsProvider).createProvider();
        assertSame(context, factory.context);
        assertSame(options, factory.options);
        // A holder with a null context makes createProvider throw NullPointerException.
        assertThrows(NullPointerException.class,
                () -> new WallpaperHandler(0, new ComponentHolder(null), optionsProvider).createProvider());
    }

    @Test
    public void aCompletedTaskLeavesItsTracker() {
        TaskTracker tracker = new TaskTracker();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // The source is registered as pending before it completes, so the listener has an entry to
        // remove.
        tracker.pending.add(source);
        source.getTask().addOnCompleteListener(new WallpaperHandler(0, tracker, source));
        source.setResult("done");
        // Completion listeners run through the main looper, so it is idled before the tracker is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.pending.isEmpty());
    }

    @Test
    public void insetsAreAddedToAFreshCopyOfThePadding() {
        View view = new View(context);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
        // Padding 10, 20, 30, 40 plus system bar insets 1, 2, 3, 4 gives 11, 22, 33, 44.
        WallpaperHandler handler = new WallpaperHandler(0, new InsetsHandler(), new m0_2(10, 20, 30, 40));
        handler.onApplyWindowInsets(view, insets);
        // Applied twice, yet the result is 11, 22, 33, 44 rather than 12, 24, 36, 48: each call
        // adds the insets to a copy of the saved padding, not to the view's current padding. The
        // same insets object is returned.
        assertSame(insets, handler.onApplyWindowInsets(view, insets));
        assertEquals(Arrays.asList(11, 22, 33, 44),
                Arrays.asList(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom()));
    }
}
