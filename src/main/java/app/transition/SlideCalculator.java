package app.transition;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the translation a view slides by within its scene root.
 */
public interface SlideCalculator {

    float getTranslation(ViewGroup sceneRoot, View view);
}
