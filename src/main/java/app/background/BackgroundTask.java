/*
 * Runs one of six background jobs on an AsyncTask, picked by taskType and applied to the object in
 * target: draining a JobIntentService's queued work, building an ad query URL for a WebView,
 * fetching ad network settings into SharedPreferences, loading wallpaper and more-apps lists from
 * JSON, and downloading an image. doInBackground does types 1 and 5 inline and hands types 0, 2, 3
 * and 4 to performTask on the worker thread. onPostExecute then passes those four types to
 * finishTask on the UI thread, or handles types 1 and 5 inline. performTask fills lists (the
 * static homefragment.wallpapers, the fragment's apps) that finishTask later reads, so a failed
 * fetch leaves an empty list that finishTask turns into the error view.
 */
package app.background;

import android.app.WallpaperManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.Strings;
import com.google.android.gms.internal.ads.m8;
import com.google.android.gms.internal.ads.n8;
import com.google.android.gms.internal.ads.Http;
import com.draridex.newchristianwallpaper.MainActivity;
import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.fragments.homefragment;
import com.draridex.newchristianwallpaper.fragments.moreappsfragment;
import com.draridex.newchristianwallpaper.homescreen;
import com.draridex.newchristianwallpaper.viewactivity.ViewActivity;

import app.adlog.AdLogger;
import app.adparams.AdQueryParams;
import app.ads.AdQueryLoader;
import app.callbacks.MoreAppsCallback;
import app.callbacks.TaskCallback;
import listener.RecyclerItemClickListener;
import model.AppItem;
import model.WallpaperItem;
import app.wallpaper2.WallpaperAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each case casts target back to the class its type expects, so a target and type that do not
 * match fail with ClassCastException.
 */
public final class BackgroundTask extends AsyncTask
{
    // 0: job service work, 1: ad query URL, 2: ad config, 3: wallpapers, 4: more apps, 5: image download
    public int taskType;
    /**
     * Holds the task's inputs and receives its outputs. It is typed as Object because it may be a
     * JobIntentService, an activity, a fragment or an AdQueryLoader.
     */
    public final Object target;

    /**
     * The only constructor that takes an explicit type. The typed constructors below fix the type
     * from the target's class.
     */
    public BackgroundTask(ComponentCallbacks target, int taskType){
        this.taskType = taskType;
        this.target = target;
    }

    public BackgroundTask(MainActivity target){
        this(target, 2);
    }

    public BackgroundTask(moreappsfragment target){
        this(target, 4);
    }

    public BackgroundTask(homefragment target){
        this(target, 3);
    }

    public BackgroundTask(ViewActivity target){
        this(target, 5);
    }

    /**
     * AdQueryLoader does not go through the general constructor, so type 1 is set here directly.
     */
    public BackgroundTask(AdQueryLoader target){
        this.taskType = 1;
        this.target = target;
    }

    /**
     * Does the blocking work for types 0, 2, 3 and 4 on the worker thread. Any other type falls
     * into default and is handled like type 4, so the target must then be a moreappsfragment.
     */
    public final void performTask()
    {
        switch (this.taskType) {
            case 0:
                // Process queued work until none is left
                while (true) {
                    // Reread on each pass. onStopJob can clear the engine's params between items,
                    // and dequeueWork then returns null and ends the loop.
                    JobIntentService service = (JobIntentService) this.target;
                    JobEngine engine = service.mJobImpl;
                    WorkItem work;
                    // With an engine, items come from the job parameters. Otherwise the first
                    // entry of service.mCompatQueue is removed while holding its monitor.
                    if (engine != null) {
                        work = engine.dequeueWork();
                    } else {
                        synchronized (service.mCompatQueue) {
                            if (service.mCompatQueue.size() > 0) {
                                work = (WorkItem) service.mCompatQueue.remove(0);
                            } else {
                                work = null;
                            }
                        }
                    }
                    // With no work left, returning lets onPostExecute reach finishTask, which
                    // reports completion to the service.
                    if (work == null) {
                        return;
                    }
                    // finishWork is called last, only after service.onHandleWork() has handled this
                    // item's intent.
                    service.onHandleWork(work.getIntent());
                    work.finishWork();
                }
            case 2:
            {
                MainActivity activity = (MainActivity) this.target;
                // A null response counts as a failed fetch. It is only logged, and nothing in
                // SharedPreferences changes.
                String response = Http.get("https://content.example/newchristian/ad.json");
                Log.e("ContentValues", "Response from url: " + response);
                String error;
                if (response != null) {
                    try {
                        JSONObject json = new JSONObject(response);
                        String admobBanner = MainActivity.getJsonString("admob_banner", json);
                        String admobNative = MainActivity.getJsonString("admob_native", json);
                        String admobInterstitial = MainActivity.getJsonString("admob_interstitial", json);
                        String admobOpen = MainActivity.getJsonString("admob_open", json);
                        String applovinBanner = MainActivity.getJsonString("applovin_banner", json);
                        String applovinInterstitial = MainActivity.getJsonString("applovin_interstitial", json);
                        String applovinNative = MainActivity.getJsonString("applovin_native", json);
                        String applovinOpen = MainActivity.getJsonString("applovin_open", json);
                        String priority = MainActivity.getJsonString("priority", json);
                        String interstitialClock = MainActivity.getJsonString("interstitialClock", json);
                        Log.d("ContentValues",
                                "doInBackground: " + admobBanner + "\n" + admobNative + "\n" + admobInterstitial + "\n"
                                + admobOpen + "\n" + applovinBanner + "\n" + applovinNative + "\n"
                                + applovinInterstitial + "\n" + applovinOpen + "\n" + priority + "\n");
                        // Each apply() commits its own batch asynchronously.
                        SharedPreferences prefs = activity.getApplicationContext()
                                .getSharedPreferences("UserData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor admobEditor = prefs.edit();
                        admobEditor.putString("admobBanner", admobBanner);
                        admobEditor.putString("admobNative", admobNative);
                        admobEditor.putString("admobInterstitial", admobInterstitial);
                        admobEditor.putString("admobOpenAd", admobOpen);
                        admobEditor.apply();
                        SharedPreferences.Editor applovinEditor = prefs.edit();
                        applovinEditor.putString("applovinBanner", applovinBanner);
                        applovinEditor.putString("applovinNative", applovinNative);
                        applovinEditor.putString("applovinInterstitial", applovinInterstitial);
                        applovinEditor.putString("applovinOpenAd", applovinOpen);
                        applovinEditor.apply();
                        try {
                            // interstitialClock must parse as a decimal int, so "3" stores 3. A
                            // null, "" or "3.5" throws NumberFormatException, and 1 is stored
                            // instead.
                            int clock = Integer.parseInt(interstitialClock);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("interstitialClock", clock);
                            editor.apply();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("interstitialClock", 1);
                            editor.apply();
                        }
                        if (priority.isEmpty()) {
                            // No priority configured: pick one of the two networks at random
                            String randomPriority = new Random().nextInt() % 2 == 0 ? "ADMOB" : "APPLOVIN";
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("priority", randomPriority);
                            editor.apply();
                            return;
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("priority", priority);
                        editor.apply();
                        return;
                    } catch (JSONException e) {
                        error = "Json parsing error: " + e.getMessage();
                    }
                } else {
                    error = "Couldn't get json from server.";
                }
                Log.e("ContentValues", error);
                return;
            }
            case 3:
            {
                // The static list is replaced before the fetch, so on any failure it stays empty
                // and finishTask shows the error text.
                homefragment.wallpapers = new ArrayList<>();
                String response = Http.get("https://content.example/newchristian/data.html");
                String error;
                if (response != null) {
                    try {
                        // Each element of data needs an image string. A missing one throws
                        // JSONException and ends the loop, but the items already added stay in the
                        // list.
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            String image = data.getJSONObject(i).getString("image");
                            ArrayList wallpapers = homefragment.wallpapers;
                            // Only the file name comes from the server, and it is appended to the
                            // fixed small/image path.
                            String imageUrl = "https://content.example/newchristian/small/image/" + image;
                            wallpapers.add(new WallpaperItem(imageUrl));
                        }
                        return;
                    } catch (JSONException e) {
                        error = "Json parsing error: " + e.getMessage();
                    }
                } else {
                    error = "Couldn't get json from server.";
                }
                Log.e("ContentValues", error);
                return;
            }
            default:
            {
                moreappsfragment fragment = (moreappsfragment) this.target;
                // Reset before the fetch, so a failed fetch or parse leaves the list empty.
                fragment.apps = new ArrayList<>();
                String response = Http.get("https://content.example/apps/moreapps.html");
                String error;
                if (response != null) {
                    try {
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        Log.d("moreApps", response);
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject app = data.getJSONObject(i);
                            String name = app.getString("name");
                            String image = app.getString("image");
                            String packageName = app.getString("package");
                            // Keeps apps rated 3 or lower that are not this app's own package. For
                            // example, ratings 2 and 3 are kept and 4 is dropped.
                            if (app.getInt("rating") <= 3
                                    && !packageName.equals(fragment.getActivity().getPackageName())) {
                                fragment.apps.add(new AppItem(name, image, packageName));
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        error = "Json parsing error: " + e.getMessage();
                    }
                } else {
                    error = "Couldn't get json from server.";
                }
                Log.e("ContentValues", error);
                return;
            }
        }
    }

    /**
     * The UI-thread counterpart of performTask, reached from onPostExecute. Its default case
     * covers type 4 and expects a moreappsfragment target.
     */
    public final void finishTask(Void result)
    {
        switch (this.taskType) {
            case 0:
                ((JobIntentService) this.target).processorFinished();
                return;
            case 2:
            {
                super.onPostExecute(result);
                MainActivity activity = (MainActivity) this.target;
                // Opens homescreen whether or not the settings fetch succeeded. It then finishes
                // this activity, so Back does not return to it.
                activity.startActivity(new Intent(activity, homescreen.class));
                activity.finish();
                return;
            }
            case 3:
            {
                super.onPostExecute(result);
                homefragment fragment = (homefragment) this.target;
                // Non-empty only if performTask added at least one wallpaper. The shuffle reorders
                // the shared static list in place, so the order changes on each load.
                if (homefragment.wallpapers.size() != 0) {
                    Collections.shuffle(homefragment.wallpapers);
                    // Two columns for wallpapers; the more-apps list below uses one.
                    GridLayoutManager manager = new GridLayoutManager(fragment.getContext(), 2);
                    fragment.recyclerView.setLayoutManager(manager);
                    WallpaperAdapter adapter = new WallpaperAdapter(homefragment.wallpapers, fragment.getContext(), 1);
                    fragment.recyclerView.setAdapter(adapter);
                    RecyclerItemClickListener listener = new RecyclerItemClickListener(fragment.getContext(),
                            fragment.recyclerView, new TaskCallback(this, 29));
                    fragment.recyclerView.addOnItemTouchListener(listener);
                    fragment.errorText.setVisibility(View.GONE);
                    fragment.loader.setVisibility(View.GONE);
                } else {
                    fragment.loader.setVisibility(View.GONE);
                    // The grid is hidden too, so only the error text shows.
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.errorText.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
            {
                super.onPostExecute(result);
                moreappsfragment fragment = (moreappsfragment) this.target;
                // An empty list means the fetch or parsing failed, or no app was kept: the error
                // text shows instead.
                if (fragment.apps.size() != 0) {
                    Collections.shuffle(fragment.apps);
                    GridLayoutManager manager = new GridLayoutManager(fragment.getContext(), 1);
                    fragment.recyclerView.setLayoutManager(manager);
                    WallpaperAdapter adapter = new WallpaperAdapter(fragment.apps, fragment.getContext(), 0);
                    fragment.recyclerView.setAdapter(adapter);
                    RecyclerItemClickListener listener = new RecyclerItemClickListener(fragment.getContext(),
                            fragment.recyclerView, new MoreAppsCallback(this));
                    fragment.recyclerView.addOnItemTouchListener(listener);
                    fragment.loader.setVisibility(View.GONE);
                    fragment.errorText.setVisibility(View.GONE);
                } else {
                    fragment.loader.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.errorText.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Runs on the worker thread. It returns null for types 0, 2, 3 and 4, the query URL string for
     * type 1, and the decoded Bitmap or null for type 5 and above.
     */
    @Override
    public final Object doInBackground(Object[] params)
    {
        switch (this.taskType) {
            case 0:
            {
                this.performTask();
                return null;
            }
            case 1:
            {
                AdQueryLoader loader = (AdQueryLoader) this.target;
                try {
                    // Waits at most one second for the signals. On timeout, interruption or
                    // failure, loader.signals keeps its earlier value, and if that is null the URL
                    // is built without signals.
                    loader.signals = (m8) loader.signalsFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    AdLogger.log("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) cf.d.m());
                AdQueryParams queryParams = loader.queryParams;
                builder.appendQueryParameter("query", (String) queryParams.query);
                builder.appendQueryParameter("pubId", queryParams.pubId);
                builder.appendQueryParameter("mappver", (String) queryParams.appVersion);
                Map extras = (Map) queryParams.extras;
                // Every entry of extras is appended as a query parameter, in the map's iteration
                // order.
                for (String key : (Set<String>) extras.keySet()) {
                    builder.appendQueryParameter(key, (String) extras.get(key));
                }
                Uri uri = builder.build();
                m8 signals = loader.signals;
                // If processing the signals fails, the URI built above is used unchanged.
                if (signals != null) {
                    try {
                        Context context = loader.context;
                        uri = m8.c(uri, signals.b.e(context));
                    } catch (n8 e) {
                        AdLogger.log("Unable to process ad data", e);
                    }
                }
                // Only the encoded query of the built URI is kept. onPostExecute loads the result
                // into the loader's WebView.
                return Strings.concat(loader.getBaseUrl(), "#", uri.getEncodedQuery());
            }
            case 2:
            {
                this.performTask();
                return null;
            }
            case 3:
            {
                this.performTask();
                return null;
            }
            case 4:
            {
                this.performTask();
                return null;
            }
            default:
            {
                Object res = null;
                // Only the first URL in params is used, so this type must be executed with a URL
                // array.
                URL url = ((URL[]) params)[0];
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    BufferedInputStream buf = new BufferedInputStream(input);
                    // decodeStream returns null when the data is not a decodable image. An
                    // IOException also leaves res null, and onPostExecute shows "Error" in either
                    // case.
                    res = BitmapFactory.decodeStream(buf);
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Releases the connection on both success and failure.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                return res;
            }
        }
    }

    @Override
    public final void onCancelled(Object res)
    {
        // Only type 0 overrides cancellation. It calls the service's processorFinished(), as
        // finishTask does, so the same call runs whether the work completes or is cancelled.
        switch (this.taskType) {
            case 0:
            {
                ((JobIntentService) this.target).processorFinished();
                return;
            }
            default:
            {
                super.onCancelled(res);
                return;
            }
        }
    }

    /**
     * Runs on the UI thread with doInBackground's result. Types 0, 2, 3 and 4 go to finishTask;
     * types 1 and 5 are handled here.
     */
    @Override
    public final void onPostExecute(Object res)
    {
        switch (this.taskType) {
            case 0:
                this.finishTask((Void) res);
                return;
            case 1:
            {
                String s = (String)res;
                WebView h = ((AdQueryLoader) this.target).webView;
                // Nothing loads if the loader has no WebView or no URL was built.
                if (h != null && s != null) {
                    h.loadUrl(s);
                }
                return;
            }
            case 2:
                this.finishTask((Void) res);
                return;
            case 3:
                this.finishTask((Void) res);
                return;
            case 4:
                this.finishTask((Void) res);
                return;
            // Type 5 hides the dialog that onPreExecute showed first, whether or not the download
            // succeeded.
            default:
            {
                ((ViewActivity)this.target).downloadDialog.hide();
                Bitmap bitmap = (Bitmap) res;
                if (bitmap != null) {
                    Context newContext = ((ViewActivity) this.target).getApplicationContext();
                    String imageUrl = ((ViewActivity) this.target).imageUrl;
                    String saveLocation = "file saved at ";
                    try {
                        // Saves into a folder named after the app under the public DCIM directory,
                        // creating it if absent. The activity's imageUrl becomes the file name, so
                        // it must be a plain name with no missing subfolders.
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File dir = new File(path, newContext.getResources().getString(R.string.app_name));
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        FileOutputStream fOut = new FileOutputStream(dir + File.separator + imageUrl);
                        // PNG is lossless, so the quality value 100 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.close();

                        saveLocation = saveLocation + dir + File.separator + imageUrl;
                        Toast.makeText(newContext, saveLocation, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        String val = "Exception 2, Something went wrong!";
                        Log.d("saveImage", val);
                        e.printStackTrace();
                        Toast.makeText(newContext, val, Toast.LENGTH_SHORT).show();
                    }

                    // currentPage picks the follow-up step. A value of 1 sets the bitmap as
                    // wallpaper and resets currentPage to 0, 2 shares the bitmap, and any other
                    // value only saves it.
                    if (((ViewActivity) this.target).currentPage == 1) {
                        try {

                            Context ncon = ((ViewActivity) this.target).getApplicationContext();
                            WallpaperManager wpm = WallpaperManager.getInstance(ncon);
                            wpm.setBitmap(bitmap);
                            Toast.makeText(ncon, "Wallpaper set!", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(((ViewActivity) this.target).getApplicationContext(), "Error!", Toast.LENGTH_SHORT).show();
                        }

                        ((ViewActivity) this.target).currentPage = 0;
                    } else {
                        if (((ViewActivity) this.target).currentPage == 2)
                            ViewActivity.shareBitmap(((ViewActivity) this.target), bitmap);
                    }
                } else {
                    // Reached when the download or decode failed. The activity itself is the toast
                    // context here.
                    Toast.makeText(((ViewActivity) this.target), "Error", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }
    }

    /**
     * Only type 5 does extra work here, showing the download dialog before the worker starts.
     * Every other type just calls the base method.
     */
    @Override
    public final void onPreExecute()
    {
        switch (this.taskType) {
            case 5:
                ((ViewActivity)this.target).downloadDialog.show();
                break;
            case 4:
            case 3:
            case 2:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
        }
    }
}
