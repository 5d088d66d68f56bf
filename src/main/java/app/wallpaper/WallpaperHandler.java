/*
 * Bundles several unrelated callback roles into one object, with kind recording the role and
 * payload and target reinterpreted for it. The roles are formatting name=value entries, posting an
 * error into a web page, and reacting to interstitial ad events through shared AdManager state and
 * then applying, sharing or downloading a saved wallpaper. Others drop a finished completion
 * source, forward window insets, cache slot ids and build a client factory. Only toString checks
 * kind, and every other method casts payload and target to the types it needs.
 */
package app.wallpaper;

import app.ads.AdManager;
import app.ads.InterstitialAds;
import app.ads.InterstitialCallback;
import admob.AdMobAds;
import app.background.BackgroundTask;
import app.client.ClientFactory;
import app.client.ClientOptions;
import app.client.ComponentHolder;
import app.insets.InsetsHandler;
import app.logging.Logger;
import app.registry.DefaultRegistry;
import app.registry.SlotFactory;
import app.service.Provider;
import app.service.TaskTracker;
import app.slot.Slot;
import app.web.WebHolder;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.m0_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WallpaperHandler implements Reporter, Dispatcher, OnApplyWindowInsetsListener, OnCompleteListener, Provider, MaxAdListener, InterstitialCallback {
   // Selects which of the combined roles this instance serves; payload and target are read according to it.
   public final int kind;
   /**
    * Its type depends on the constructor: a SparseIntArray cache, an ArrayList of entry strings, a
    * page id String, or whatever the general constructors pass in.
    */
   public Object payload;
   public Object target;

   /**
    * Pairs an empty id cache with DefaultRegistry.DEFAULT, which are the objects findOrCreateSlot
    * casts payload and target to.
    */
   public WallpaperHandler() {
      DefaultRegistry registry = DefaultRegistry.DEFAULT;
      this.kind = 5;
      this.payload = new SparseIntArray();
      this.target = registry;
   }

   public WallpaperHandler(int kind) {
      this.kind = 8;
   }

   /**
    * Rejects a null owner. The empty list then receives entries from addParam and is printed by
    * toString under the owner's simple class name.
    */
   public WallpaperHandler(Object owner) {
      this.kind = 4;
      com.bumptech.glide.util.Preconditions.checkNotNull(owner);
      this.target = owner;
      this.payload = new ArrayList<>();
   }

   public WallpaperHandler(int kind, Object payload, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   public WallpaperHandler(KeyEvent.Callback callback, Object payload, int kind) {
      this.kind = kind;
      this.target = callback;
      this.payload = payload;
   }

   public WallpaperHandler(WebHolder webHolder, String pawId) {
      this.kind = 2;
      this.target = webHolder;
      this.payload = pawId;
   }

   @Override
   public final String toString() {
      // Only kind 4 has a custom form. With a target of class Foo and entries a=1 and b=2 this
      // yields Foo{a=1, b=2}, and an empty list yields Foo{}.
      switch (this.kind) {
         case 4: {
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.target.getClass().getSimpleName());
            builder.append('{');
            int size = ((List) this.payload).size();
            for (int index = 0; index < size; index++) {
               builder.append((String) ((List) this.payload).get(index));
               if (index < size - 1) {
                  builder.append(", ");
               }
            }
            return builder.append('}').toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Logs the failure, then hands the escaped message to the page through window.postMessage,
    * tagged with the stored page id.
    */
   public final void reportError(String message) {
      Logger.error("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(message)));
      String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", (String) this.payload, escapeForScript(message));
      ((WebHolder) this.target).webView.evaluateJavascript(script, null);
   }

   // Keeps the value inside the single-quoted script literal.
   private static String escapeForScript(String value) {
      if (value == null) {
         return null;
      }
      // Backslashes are doubled first, because doing it later would double the escapes the other
      // replacements add, so a quote would become \\' and end the literal early. A null message
      // passes through and is formatted as null.
      return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
   }

   /**
    * Appends one entry; for example, name w and value 3 give w=3, and a null on either side is
    * written as null.
    */
   public final void addParam(Object value, String name) {
      List params = (List) this.payload;
      String nameText = String.valueOf(name);
      String valueText = String.valueOf(value);
      params.add((new StringBuilder(nameText.length() + 1 + valueText.length())).append(nameText).append("=").append(valueText).toString());
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
      // Publishes the loaded interstitial held in payload as the shared ad.
      AdManager.interstitialAd = (MaxInterstitialAd) this.payload;
   }

   @Override
   public final void onAdFinished(boolean shown) {
      // A shown ad resets the activity's counter to zero; a failed one leaves the counter as it
      // is.
      if (shown) {
         ((ViewActivity) this.target).count = 0;
      }

      File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + ((ViewActivity) this.target).getApplicationContext().getResources().getString(R.string.app_name) + File.separator + (String) this.payload);
      Bitmap bitmap;
      Context context;
      WallpaperManager wallpaperManager;
      // A missing file is downloaded from the activity's imageName by a BackgroundTask instead. If
      // imageName is not a valid URL, the task still runs with null as its only URL.
      if (!file.exists()) {
         AsyncTask task = new BackgroundTask((ViewActivity) this.target);
         URL[] urls = new URL[1];
         ViewActivity activity = (ViewActivity) this.target;

         URL url;
         try {
            url = new URL(activity.imageName);
         } catch (MalformedURLException exception) {
            exception.printStackTrace();
            url = null;
         }

         urls[0] = url;
         task.execute(urls);
      } else {

         // When the file is present, currentPage chooses the action: 1 sets it as the system
         // wallpaper, 2 shares it, and any other value only shows a toast.
         switch (((ViewActivity) this.target).currentPage) {
            case 1:
               bitmap = BitmapFactory.decodeFile(file.getPath());
               context = ((ViewActivity) this.target).getApplicationContext();
               wallpaperManager = WallpaperManager.getInstance(context);

               // Either outcome then resets currentPage to 0, whereas the share case leaves
               // currentPage unchanged.
               try {
                  wallpaperManager.setBitmap(bitmap);
                  Toast.makeText(context, "Wallpaper set!", Toast.LENGTH_SHORT).show();
               } catch (IOException exception) {
                  Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
               }

               ((ViewActivity) this.target).currentPage = 0;
               break;
            case 2:
               bitmap = BitmapFactory.decodeFile(file.getPath());
               ViewActivity.shareBitmap((ViewActivity) this.target, bitmap);
               break;
            default:
               Toast.makeText((ViewActivity) this.target, "Wallpaper already downloaded...", Toast.LENGTH_SHORT).show();
         }
      }

   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      // Captures the pending callback and starts loading a fresh interstitial. When the configured
      // network is APPLOVIN, it falls back to an AdMob interstitial; otherwise it reports the ad
      // as not shown.
      Activity activity = (Activity) this.target;
      InterstitialCallback callback = AdManager.interstitialCallback;
      AdManager.loadInterstitial(activity);
      if (AdManager.getSettings(activity).getAdNetwork().equals("APPLOVIN")) {
         AdMobAds.showInterstitial(activity, callback);
      } else {
         callback.onAdFinished(false);
      }

   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      AdManager.interstitialAd = null;
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
      // Once the ad closes, the shared ad and show count are reset, the next ad is preloaded and
      // the callback is told the ad was shown.
      AdManager.interstitialAd = null;
      InterstitialAds.showCount = 0;
      AdManager.loadInterstitial((Activity) this.target);
      AdManager.interstitialCallback.onAdFinished(true);
   }

   @Override
   public final void onComplete(Task task) {
      // The removal runs under the tracker's lock, so it cannot interleave with other code holding
      // that lock.
      synchronized (((TaskTracker) this.payload).lock) {
         ((TaskTracker) this.payload).pending.remove((TaskCompletionSource) this.target);
      }
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // A fresh m0_2 is built from target on each call.
      return ((InsetsHandler) this.payload).applyInsets(view, insets, new m0_2((m0_2) this.target));
   }

   /**
    * Returns the cached value for the slot's id, where -1 means absent. For a cache of {3:0} and
    * id 2, the larger key 3 holds 0, so 0 is returned and the cache becomes {2:0, 3:0}; with {3:7}
    * the factory is asked instead. Whatever comes back is stored, so a factory result of -1 is
    * requested again on the next call.
    */
   public final int findOrCreateSlot(Context context, Slot slot) {
      com.bumptech.glide.util.Preconditions.checkNotNull(context);
      com.bumptech.glide.util.Preconditions.checkNotNull(slot);
      int id = slot.getId();
      int result = ((SparseIntArray) this.payload).get(id, -1);
      if (result == -1) {
         // A cached 0 for any larger id is reused before asking the factory.
         for (int index = 0; index < ((SparseIntArray) this.payload).size(); ++index) {
            int key = ((SparseIntArray) this.payload).keyAt(index);
            if (key > id && ((SparseIntArray) this.payload).get(key) == 0) {
               result = 0;
               break;
            }
         }

         if (result == -1) {
            result = ((SlotFactory) this.target).createSlot(context, id);
         }

         ((SparseIntArray) this.payload).put(id, result);
      }

      return result;
   }

   @Override
   public final Object createProvider() {
      // Throws a NullPointerException when the held module has no context. Otherwise it combines
      // that context with the target provider's options into a new ClientFactory.
      Context context = ((ComponentHolder) this.payload).module.context;
      if (context == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         Object options = ((Provider) this.target).createProvider();
         return new ClientFactory(context, (ClientOptions) options);
      }
   }
}
