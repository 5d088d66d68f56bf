/*
 * Supplies in-between RevealInfo values to an animator by interpolating center and radius
 * linearly.
 */
package app.reveal;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator {
  public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();

  public final RevealInfo result = new RevealInfo();

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    RevealInfo start = (RevealInfo) startValue;
    RevealInfo end = (RevealInfo) endValue;
    // Linear interpolation into one shared instance.
    result.centerX = end.centerX * fraction + start.centerX * (1.0f - fraction);
    result.centerY = end.centerY * fraction + start.centerY * (1.0f - fraction);
    // Example: fraction 0.25 from radius 0 to radius 100 gives 25.
    result.radius = end.radius * fraction + start.radius * (1.0f - fraction);
    return result;
  }
}
