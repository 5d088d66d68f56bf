package app.wallpaper2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.newchristianwallpaper.R;

import pl.droidsonroids.gif.GifImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    /**
     * Only the image view is kept; recyclerrow must contain a view with that id, or imageView
     * stays null.
     */
    public ImageViewHolder(View view) {
        super(view);
        GifImageView loader = view.findViewById(R.id.loader);
        RelativeLayout layout = view.findViewById(R.id.layout);
        imageView = view.findViewById(com.applovin.sdk.R.id.image);
    }
}
