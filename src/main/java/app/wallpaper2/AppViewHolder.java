/*
 * Holds one app row's title and image views, found once by id when the row is created so each
 * binding can reuse them.
 */
package app.wallpaper2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draridex.newchristianwallpaper.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public AppViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.text);
        imageView = view.findViewById(R.id.image);
    }
}
