/*
 * Base class for runners that holds an int mode, where mode 5 makes toString print getValue(). The
 * other hooks are empty defaults that subclasses may override. It also serves as a SlideCalculator
 * by reporting a view's vertical translation.
 */
package app.task;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.oz0;

import java.util.Set;

import app.transition.SlideCalculator;

public abstract class TaskRunner implements SlideCalculator {
    public int mode;

    @Override
    public String toString() {
        switch (mode) {
            case 5:
                // The base getValue() returns null, so mode 5 needs an override that returns a
                // non-null value, or this line throws a NullPointerException.
                return getValue().toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final float getTranslation(ViewGroup viewGroup, View view) {
        // Only Y is read; the ViewGroup argument is unused.
        return view.getTranslationY();
    }

    public void start() { }

    public void reset() {
    }

    public void stop() { }

    public void setStyle(int style) { }

    public void applyTypeface(Typeface typeface, boolean enabled) { }

    public int indexOf(oz0 item) { return 0; }

    public Object getValue() { return null; }

    public void collect(oz0 item, Set values) { }


    public TaskRunner(int mode) {
        this.mode = mode;
    }

    public TaskRunner(Object object) {
        // The argument is ignored; this constructor only sets mode 6.
        mode = 6;
    }
    public TaskRunner() {
        // The no-argument form defaults to mode 1.
        this(1);
    }
}
