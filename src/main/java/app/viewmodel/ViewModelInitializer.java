package app.viewmodel;

import androidx.lifecycle.n0_2;

/**
 * Pairs a ViewModel class with the initializer that creates it.
 */
public final class ViewModelInitializer {

    public final Class viewModelClass;
    /**
     * Every instance gets the same shared n0_2.c, whatever viewModelClass is.
     */
    public final n0_2 initializer = n0_2.c;

    public ViewModelInitializer(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
    }
}
