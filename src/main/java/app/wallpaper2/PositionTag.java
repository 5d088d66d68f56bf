/*
 * Glide request listener carrying a fixed integer tag.
 */
package app.wallpaper2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PositionTag implements RequestListener {
    public final int position;

    public PositionTag(int position) {
        this.position = position;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves Glide to handle the failure its usual way, such as showing an
        // error placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // False here too, so Glide still sets the loaded image on the target.
        return false;
    }
}
