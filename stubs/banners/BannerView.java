// Stand-in for the AdMob SDK's banner view (ad service): a blank 50 dp high banner.
package banners;

import android.content.Context;
import android.view.View;

public final class BannerView extends View {
    public final String unitId;

    public BannerView(final Context context, final String unitId) {
        super(context);
        this.unitId = unitId;
        setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFF9E9E9E);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getSuggestedMinimumHeight());
    }
}
