package app.viewmodel;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple Factory that takes a list of {@link ViewModelInitializer} objects.
 */
public final class InitializerViewModelFactory implements w0_2 {

    /**
     * Matched against each initializer's viewModelClass in p; only exact class equality counts,
     * not subclasses.
     */
    public final ViewModelInitializer[] initializers;

    /**
     * Create a new instance of the factory, given a collection of
     * {@link ViewModelInitializer} objects.
     *
     * @param initializers the ViewModelInitializers for the views
     *                     inside this factory.
     */
    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires "
                        + "`CreationExtras` to be passed into `create` method.");
    }

    // Creates the view model for the last initializer registered for the given class.
    @Override
    public final ViewModel p(Class modelClass, MutableCreationExtras extras) {
        // Stays null unless some initializer's class equals modelClass exactly, which drives the
        // exception below.
        q0_2 viewModel = null;
        for (ViewModelInitializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {
                viewModel = new q0_2();
            }
        }

        // An empty initializer array always ends here.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class "
                    + modelClass.getName());
        }
        return viewModel;
    }

}
