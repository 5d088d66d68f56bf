/*
 * Binds a list either as app rows or as half-width wallpaper cells, chosen once by the viewType
 * passed to the constructor rather than per item. onCreateViewHolder inflates the layout and
 * holder for that mode. onBindViewHolder casts the holder and list item to match, sizes the image
 * from MainActivity.screenWidth and loads it center-cropped with Glide.
 */
package app.wallpaper2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.draridex.newchristianwallpaper.MainActivity;
import com.draridex.newchristianwallpaper.R;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import model.AppItem;
import model.WallpaperItem;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    /**
     * 0 means app rows of AppItem; any other value means wallpaper cells of WallpaperItem, and the
     * list must hold that type or the casts in binding fail.
     */
    public final int viewType;

    public WallpaperAdapter(List items, Context context, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                AppViewHolder appHolder = (AppViewHolder) holder;
                // Full screen width, with height three quarters of it: for a 1080 px screen width
                // the image is 1080 x 810.
                appHolder.imageView.setLayoutParams(new LinearLayout.LayoutParams(MainActivity.screenWidth, MainActivity.screenWidth * 3 / 4));

                AppItem app = (AppItem) items.get(position);
                String title = app.title;
                TextView titleView = appHolder.titleView;
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);

                ((RequestBuilder) Glide.with(context).load(Uri.parse("https://images.example/apps/image/" + app.imageName)).listener(new PositionTag(0)).transform(new CenterCrop())).into(appHolder.imageView);
                break;

            default:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                // Half the screen width wide, same height as an app row: 540 x 810 for a 1080 px
                // screen.
                imageHolder.imageView.setLayoutParams(new FrameLayout.LayoutParams(MainActivity.screenWidth / 2, MainActivity.screenWidth * 3 / 4));

                // The load address is this item's url with .jpg appended.
                WallpaperItem image = (WallpaperItem) items.get(position);
                ((RequestBuilder) Glide.with(context).load(Uri.parse(image.url + ".jpg")).listener(new PositionTag(1)).transform(new CenterCrop())).into(imageHolder.imageView);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the parameter, so every row gets the same holder type and
        // matches the cast in onBindViewHolder.
        switch (this.viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.appsrow, parent, false);
                return new AppViewHolder(v);

            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerrow, parent, false);
                return new ImageViewHolder(view);
        }
    }
}
