/*
 * Callbacks the reveal helper needs: draw the content and report opacity.
 */
package app.reveal;

import android.graphics.Canvas;

public interface RevealDelegate {

  void drawReveal(Canvas canvas);

  boolean isOpaque();

}
