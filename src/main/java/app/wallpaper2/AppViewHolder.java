package app.wallpaper2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.newchristianwallpaper.R;

import pl.droidsonroids.gif.GifImageView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public AppViewHolder(View view) {
        super(view);
        GifImageView loader = view.findViewById(R.id.loader);
        RelativeLayout layout = view.findViewById(R.id.layout);
        // The inflated row must contain views with these ids, otherwise findViewById returns null
        // and binding fails later.
        titleView = view.findViewById(com.applovin.sdk.R.id.text);
        imageView = view.findViewById(com.applovin.sdk.R.id.image);
    }
}
