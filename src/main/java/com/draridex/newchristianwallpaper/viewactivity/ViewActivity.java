/*
 * Full-screen pager over one of the wallpaper lists kept in static fields of the home, trend or
 * bookmark screens, chosen by the "fragment" intent extra and opened at the "i" position. onCreate
 * copies the chosen list, sets up the pager and a PageChangeListener, sets the bookmark icon from
 * the stored favorites, and wires the four action buttons to ActionClickListener with codes 0 to
 * 3. The static helpers take all input as arguments; isBookmarked reads the same "Model_APP"
 * preferences as the bookmark screen.
 */
package com.draridex.newchristianwallpaper.viewactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import model.WallpaperItem;

import com.google.gson.Gson;
import com.draridex.newchristianwallpaper.R;
import com.draridex.newchristianwallpaper.fragments.bookmarkfragment;
import com.draridex.newchristianwallpaper.fragments.homefragment;
import com.draridex.newchristianwallpaper.fragments.trendfragment;

import app.viewaction.PageChangeListener;
import app.viewaction.ActionClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import app.wallpaper2.WallpaperPagerAdapter;

public class ViewActivity extends AppCompatActivity {
    public ViewPager viewPager;
    /**
     * Start page from the "i" extra; also picks the item whose bookmark state sets the first icon.
     */
    public int position = 0;
    public ArrayList<WallpaperItem> wallpapers;
    public int currentPage = 0;
    public int count=0;
    public ImageView bookmarkButton;
    public ImageView wallpaperButton;
    public ImageView downloadButton;
    public ImageView shareButton;
    /**
     * Built once in onCreate from the download_dilog layout; this class only creates it.
     */
    public AlertDialog downloadDialog;
    public String imageUrl;
    public String imageName;

    public ViewActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewactivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        downloadButton = findViewById(R.id.download);
        bookmarkButton = findViewById(R.id.bookmark);
        wallpaperButton = findViewById(R.id.wallpaper);
        shareButton = findViewById(R.id.share);
        viewPager = findViewById(R.id.viewPager);

        AlertDialog.Builder builder = new AlertDialog.Builder(ViewActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.download_dilog,viewGroup,false);
        builder.setView(dialogView);
        downloadDialog = builder.create();

        wallpapers = new ArrayList<WallpaperItem>();
        position = getIntent().getIntExtra("i",0);
        int fragment = getIntent().getIntExtra("fragment",0);
        // Any other value, or a null source list, leaves the list empty and the screen closes
        // below.
        if(fragment == 0 && homefragment.wallpapers != null) {
            // The static source lists are unset when the process was restarted under this screen.
            wallpapers.addAll(homefragment.wallpapers);
        }
        else if(fragment == 1 && trendfragment.trendWallpapers != null)
        {
            wallpapers.addAll(trendfragment.trendWallpapers);
        }
        else if (fragment == 2 && bookmarkfragment.bookmarks != null)
        {
            wallpapers.addAll(bookmarkfragment.bookmarks);

        }
        // With no list to page through, the viewer closes.
        if (wallpapers.isEmpty()) {
            finish();
            return;
        }
        //set data set to view page adapter
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(getApplicationContext(),wallpapers);
        viewPager.setAdapter(adapter);
        // The page listener is added after this call, so the jump to the start page is not
        // reported to it.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // if current wallpaper bookmarked change the logo
        if(isBookmarked(getApplicationContext(),(WallpaperItem)wallpapers.get(position)))
        {
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_bookmark_24));
        }
        else {
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
        }

        // set action listener for action button, to do respective actions
        bookmarkButton.setOnClickListener(new ActionClickListener(this,0));
        wallpaperButton.setOnClickListener(new ActionClickListener(this,1));
        downloadButton.setOnClickListener(new ActionClickListener(this,2));
        shareButton.setOnClickListener(new ActionClickListener(this,3));

    }



    public static String fileNameFromUrl(String urlString) {
        if (urlString == null) {
            return "";
        }

        try {
            final URL url;
            url = new URL(urlString);
            final String host = url.getHost();
            if (host.length() > 0 && urlString.endsWith(host)) {
                // handle ...example.com
                return "";
            }
        } catch(MalformedURLException e) {
            return "";
        }

        final int startIndex = urlString.lastIndexOf('/') + 1;
        final int length = urlString.length();

        // find end index for ?
        int lastQMPos = urlString.lastIndexOf('?');
        if (lastQMPos == -1) {
            lastQMPos = length;
        }

        // find end index for #
        int lastHashPos = urlString.lastIndexOf('#');
        if (lastHashPos == -1) {
            lastHashPos = length;
        }

        // calculate the end index
        final int endIndex = Math.min(lastQMPos, lastHashPos);
        return urlString.substring(startIndex, endIndex);
    }

   /**
    * Decodes the saved favorites JSON on every call and reports whether any item has a url equal
    * to the given one; no stored key means false. Matching is by url string only.
    */
   public static boolean isBookmarked(Context context,WallpaperItem wallpaperItem)
    {
        // load datas from shared preferences
        SharedPreferences app_SharedPreferences = context.getSharedPreferences("Model_APP",Context.MODE_PRIVATE);
        Gson gson = new Gson();
        ArrayList wallpaperItems = null;

        // retive wallpaperitems from the stored json
        boolean hasValueInSharedPreferences = app_SharedPreferences.contains("Model_Favorite");
        if(hasValueInSharedPreferences){
            String json = app_SharedPreferences.getString("Model_Favorite",null);
            wallpaperItems = new ArrayList<>(Arrays.asList(gson.fromJson(json,WallpaperItem[].class)));
        }

        // if this wallpaper is already bookmarked
        if(wallpaperItems != null)
        for (WallpaperItem item:(ArrayList<WallpaperItem>)wallpaperItems) {
            if(item.url.equals(wallpaperItem.url))
            {
                return true;
            }
        }
        return false;
    }

    // methiod to share images
    public static void shareBitmap(ViewActivity viewActivity,Bitmap bitmap){

        // Each share writes the same Image_123.png in a my_images folder of the external cache,
        // replacing the previous one.
        File file = new File(viewActivity.getExternalCacheDir(),"my_images/");
        file.mkdirs();
        File dir=new File(file, "Image_123.png");
        try(FileOutputStream out = new FileOutputStream(dir)){
            // PNG is lossless, so the encoder ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        }
        catch (FileNotFoundException e){
            // A failed write is printed, and nothing is shared.
            e.printStackTrace();
            return;
        }
        catch (IOException e){
            e.printStackTrace();
            return;
        }

        // The authority must match a FileProvider declared for the app and the file must lie in
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(viewActivity, "com.draridex.newchristianwallpaper.provider", dir);

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the chosen app open the content URI.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_STREAM,contentUri);
        i.setType("image/png");
        // The link is built from the runtime package name, so it follows the installed app's id.
        i.putExtra(Intent.EXTRA_TEXT,"for more wallpaper click...\nhttps://play.google.com/store/apps/details?id=" + viewActivity.getPackageName());
        viewActivity.startActivity(Intent.createChooser(i,"Share with"));

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            // The action bar up arrow enabled in onCreate acts as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
