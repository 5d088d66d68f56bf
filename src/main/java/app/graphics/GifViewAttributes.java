/*
 * Holds two GIF playback settings, a freeze flag and a loop count, and passes them on in three
 * ways. They can be read from a view's XML attributes, handed to an og1 through x, or written into
 * a ge that is then stored on a tc builder. When no value is given, the defaults are false and -1.
 */
package app.graphics;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.gif.GifStyleable;

import com.google.android.gms.internal.ads.e91;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.og1;
import com.google.android.gms.internal.ads.rb;
import com.google.android.gms.internal.ads.tc;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.vj0;

public class GifViewAttributes implements rb, vj0 {
    public boolean freezesAnimation;
    /**
     * -1 is the default in both the no-argument constructor and the XML constructor when the
     * attribute is absent.
     */
    public int loopCount;

    public GifViewAttributes() {
        this.freezesAnimation = false;
        this.loopCount = -1;
    }

    @Override
    public final void b(Object obj) {
        ((og1) obj).x(this.loopCount, this.freezesAnimation);
    }

    @Override
    public final void v(tc builder) {
        boolean freezes = this.freezesAnimation;
        int loops = this.loopCount;
        e91 geBuilder = ge.w();
        // The freeze flag is written only when it differs from what A() reports on the fresh ge,
        // while the loop count is always written.
        if (((ge) geBuilder.d).A() != freezes) {
            geBuilder.d();
            ge.y((ge) geBuilder.d, freezes);
        }
        geBuilder.d();
        ge.z((ge) geBuilder.d, loops);
        ge built = (ge) geBuilder.b();
        // d() is called on the tc builder before the finished ge is stored through uc.H, which
        // matches the d() call made before each write to geBuilder.
        builder.d();
        uc.H((uc) builder.d, built);
    }

    public GifViewAttributes(boolean freezesAnimation, int loopCount) {
        this.freezesAnimation = freezesAnimation;
        this.loopCount = loopCount;
    }

    /**
     * Same as the other two-argument constructor with the parameters swapped, so the order of the
     * arguments at the call site picks the overload.
     */
    public GifViewAttributes(int loopCount, boolean freezesAnimation) {
        this.loopCount = loopCount;
        this.freezesAnimation = freezesAnimation;
    }

    public GifViewAttributes(View view, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(attributeSet, GifStyleable.GifView, defStyleAttr, 0);
        this.freezesAnimation = obtainStyledAttributes.getBoolean(GifStyleable.GifView_freezesAnimation, false);
        this.loopCount = obtainStyledAttributes.getInt(GifStyleable.GifView_loopCount, -1);
        // Both values are copied out before the TypedArray is recycled, so it must not be read
        // after this point.
        obtainStyledAttributes.recycle();
    }
}
