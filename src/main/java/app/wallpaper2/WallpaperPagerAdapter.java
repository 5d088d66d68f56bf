/*
 * Pages through wallpapers one full image at a time. Each page view is inflated, filled with a
 * center-cropped Glide image, added to the container and returned as its own key. That is why
 * isViewFromObject compares identity and destroyItem removes the object as a view.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.draridex.newchristianwallpaper.R;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import model.WallpaperItem;
import androidx.viewpager.widget.PagerAdapter;

public final class WallpaperPagerAdapter extends PagerAdapter {

    public final Context context;
    public final List items;

    public WallpaperPagerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = this.context;
        View page = LayoutInflater.from(context).inflate(R.layout.pageritem, container, false);
        ImageView image = page.findViewById(R.id.imageview);
        RequestManager requestManager = Glide.with(context);
        // Full-size image: drop the "/small" part of the stored address.
        String str = ((WallpaperItem) items.get(position)).url.replace("/small", "") + ".jpg";
        // Example: a stored url a/small/b becomes a/b.jpg; every /small in it is removed, not just
        // the first.
        BaseRequestOptions request = requestManager.load(str);
        ((RequestBuilder) request.transform(new CenterCrop())).into(image);
        // The page must be added here; the pager only gets back the returned key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
