/*
 * Draws a circular reveal for a view that is also its own RevealDelegate. The delegate paints the
 * clipped content first. This helper then lays a full-size scrim and an optional overlay, centered
 * on the reveal, on top. Center and radius live in one owned RevealInfo, and a radius reaching the
 * farthest corner is stored as Float.MAX_VALUE to mark a full reveal. getRevealInfo turns that
 * marker back into a real distance, and every setter invalidates the view so draw runs again.
 */
package app.reveal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import geometry.GeometryUtils;

public final class CircularRevealHelper {

  public final RevealDelegate delegate;
  /**
   * Same object as delegate; the constructor cast requires the delegate to be a View.
   */
  public final View view;

  @Nullable
  public RevealInfo revealInfo;

  public final Paint scrimPaint;

  @Nullable public Drawable overlayDrawable;

  public CircularRevealHelper(RevealDelegate delegate) {
    this.delegate = delegate;
    view = (View) delegate;

    // Without this the framework may skip drawing the view, so the scrim and overlay would never
    // appear.
    view.setWillNotDraw(false);

    scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Fully transparent at start, so draw paints no scrim until setScrimColor gives it some alpha.
    scrimPaint.setColor(0x00000000);
  }

  public final void draw(Canvas canvas) {
    boolean isRevealAndOverlayIntersect =
        revealInfo != null
            && (revealInfo.radius != Float.MAX_VALUE);

    final Paint scrimPaint = this.scrimPaint;
    // Content goes first so the scrim and overlay land on top of it.
    delegate.drawReveal(canvas);
    if (isRevealAndOverlayIntersect) {
      if (Color.alpha(scrimPaint.getColor()) != 0) {
        canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
      }
    } else if (Color.alpha(scrimPaint.getColor()) != 0) {
      canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
    }
    // Draw the overlay after the reveal is drawn.
    if (overlayDrawable != null && revealInfo != null) {
      // Center the overlay around where the reveal will start from.
      Rect bounds = overlayDrawable.getBounds();
      // Example: a 48x48 overlay with the reveal center at (100, 200) is shifted by (76, 176),
      // putting its middle on the center.
      float offsetX = revealInfo.centerX - bounds.width() / 2f;
      float offsetY = revealInfo.centerY - bounds.height() / 2f;

      canvas.translate(offsetX, offsetY);
      overlayDrawable.draw(canvas);
      // Undo the shift so later drawing on this canvas is not offset.
      canvas.translate(-offsetX, -offsetY);
    }
  }

  @Nullable
  public final RevealInfo getRevealInfo() {
    if (revealInfo == null) {
      return null;
    }

    // Work on a copy; the stored reveal info is left unchanged.
    RevealInfo revealInfoCopy = new RevealInfo(revealInfo);

    // A full reveal is stored as Float.MAX_VALUE; report the real radius instead.
    if (revealInfoCopy.radius == Float.MAX_VALUE) {
      revealInfoCopy.radius =
          GeometryUtils.farthestCornerDistance(
              revealInfoCopy.centerX, revealInfoCopy.centerY, view.getWidth(), view.getHeight());
    }

    return revealInfoCopy;
  }

  public final int getScrimColor() {
    return scrimPaint.getColor();
  }

  public final boolean isRevealed() {
    boolean isDelegateOpaque = delegate.isOpaque();
    boolean hasFullCircularReveal =
        isDelegateOpaque
            && (revealInfo == null || (revealInfo.radius == Float.MAX_VALUE));
    return hasFullCircularReveal;
  }

  public final void setRevealInfo(@Nullable RevealInfo revealInfo) {
    final View view = this.view;
    if (revealInfo == null) {
      this.revealInfo = null;
    } else {
      // The first value is copied so later changes to the caller's object don't reach the stored
      // one; after that the owned instance is updated in place.
      if (this.revealInfo == null) {
        this.revealInfo = new RevealInfo(revealInfo);
      } else {
        float centerX = revealInfo.centerX;
        float centerY = revealInfo.centerY;
        float radius = revealInfo.radius;
        this.revealInfo.centerX = centerX;
        this.revealInfo.centerY = centerY;
        this.revealInfo.radius = radius;
      }
      // A radius that already reaches the farthest corner is stored as a full reveal.
      if (revealInfo.radius + 0.0001f
          >= GeometryUtils.farthestCornerDistance(
          revealInfo.centerX, revealInfo.centerY, view.getWidth(), view.getHeight())) {
        // Example: if the farthest corner is 500 away, a radius of 499.9999 plus the 0.0001 slack
        // reaches 500 and becomes the full-reveal marker.
        this.revealInfo.radius = Float.MAX_VALUE;
      }
    }
    view.invalidate();
  }

  public final void setOverlayDrawable(@Nullable Drawable overlayDrawable) {
    this.overlayDrawable = overlayDrawable;
    view.invalidate();
  }

  public final void setScrimColor(@ColorInt int color) {
    scrimPaint.setColor(color);
    view.invalidate();
  }

}
