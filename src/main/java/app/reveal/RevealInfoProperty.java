/*
 * Animatable property named circularReveal that reads and writes a widget's reveal geometry, so
 * any animated target must implement CircularRevealWidget.
 */
package app.reveal;

import android.util.Property;

public final class RevealInfoProperty extends Property {
  public static final RevealInfoProperty REVEAL_INFO = new RevealInfoProperty();

  public RevealInfoProperty() {
    super(RevealInfo.class, "circularReveal");
  }

  @Override
  public Object get(Object object) {
    return ((CircularRevealWidget) object).getRevealInfo();
  }

  @Override
  public void set(Object object, Object value) {
    ((CircularRevealWidget) object).setRevealInfo((RevealInfo) value);
  }
}
