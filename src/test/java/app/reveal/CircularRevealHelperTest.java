/*
 * Animates a view's reveal radius with ObjectAnimator and checks what CircularRevealHelper stores
 * and reports. RevealView forwards the reveal getters and setters to its helper and draws through
 * the plain View draw; the cache and invalidate hooks do nothing. The animation runs from a
 * default RevealInfo to radius 100 on a 30 by 40 view.
 */
package app.reveal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircularRevealHelperTest {

    static final class RevealView extends View implements CircularRevealWidget {
        /**
         * Package-visible so the test can read the helper's stored revealInfo and isRevealed
         * directly.
         */
        final CircularRevealHelper helper = new CircularRevealHelper(this);

        RevealView(Context context) { super(context); }
        @Override public void drawReveal(Canvas canvas) { super.draw(canvas); }
        @Override public boolean isOpaque() { return true; }
        @Override public void setRevealInfo(RevealInfo revealInfo) { helper.setRevealInfo(revealInfo); }
        @Override public RevealInfo getRevealInfo() { return helper.getRevealInfo(); }
        @Override public void setCircularRevealOverlayDrawable(Drawable drawable) { helper.setOverlayDrawable(drawable); }
        @Override public void setCircularRevealScrimColor(int color) { helper.setScrimColor(color); }
        @Override public int getCircularRevealScrimColor() { return helper.getScrimColor(); }
        @Override public void buildRevealCache() { }
        @Override public void invalidateReveal() { }
    }

    @Test
    public void animatedRevealBecomesFullAtFarthestCorner() {
        RevealView view = new RevealView(RuntimeEnvironment.getApplication());
        // A 30 by 40 box: the corner farthest from (0,0) lies at sqrt(30 * 30 + 40 * 40) = 50.
        view.layout(0, 0, 30, 40);
        RevealInfo end = new RevealInfo();
        end.radius = 100;
        ObjectAnimator animator = ObjectAnimator.ofObject(view, RevealInfoProperty.REVEAL_INFO,
                RevealInfoEvaluator.INSTANCE, new RevealInfo(), end);
        // A null interpolator gives linear timing, so fraction f gives radius 100 * f: 0.25 gives
        // 25 and 0.5 gives 50.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        assertEquals(25f, view.getRevealInfo().radius, 0.01f);
        // A radius of 25 is short of 50, so the view is not yet fully revealed.
        assertFalse(view.helper.isRevealed());
        // 50 reaches the corner (30,40): stored as a full reveal, reported as the real radius.
        animator.setCurrentFraction(0.5f);
        assertEquals(Float.MAX_VALUE, view.helper.revealInfo.radius, 0f);
        assertEquals(50f, view.getRevealInfo().radius, 0.01f);
        assertTrue(view.helper.isRevealed());
    }
}
