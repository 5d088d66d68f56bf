/*
 * Contract for a view that runs a circular reveal: its reveal geometry, scrim color and overlay
 * are set through these methods, which the animation properties drive.
 */
package app.reveal;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public interface CircularRevealWidget extends RevealDelegate {


  void setRevealInfo(@Nullable RevealInfo revealInfo);

  @Nullable
  RevealInfo getRevealInfo();


  void setCircularRevealOverlayDrawable(@Nullable Drawable drawable);


  void setCircularRevealScrimColor(@ColorInt int color);


  @ColorInt
  int getCircularRevealScrimColor();


  void buildRevealCache();

  void invalidateReveal();
}
