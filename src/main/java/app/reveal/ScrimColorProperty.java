/*
 * Animatable property named circularRevealScrimColor that boxes and unboxes the widget's scrim
 * color, letting an animator drive it through CircularRevealWidget.
 */
package app.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {
  public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty();

  public ScrimColorProperty() {
    super(Integer.class, "circularRevealScrimColor");
  }

  @Override
  public Object get(Object object) {
    return ((CircularRevealWidget) object).getCircularRevealScrimColor();
  }

  @Override
  public void set(Object object, Object value) {
    ((CircularRevealWidget) object).setCircularRevealScrimColor((Integer) value);
  }
}
