package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.m0_2;

/**
 * Pads a view by the system bars: the insets are added to the view's own padding, which the caller
 * passes as a copy so that repeated insets do not add up.
 */
public class InsetsHandler {
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, m0_2 padding) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        padding.start += rtl ? bars.right : bars.left;
        padding.top += bars.top;
        padding.end += rtl ? bars.left : bars.right;
        padding.bottom += bars.bottom;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }
}
