/*
 * Checks that InitializerViewModelFactory creates only the ViewModel class it was given an
 * initializer for.
 */
package app.viewmodel;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitializerViewModelFactoryTest {

    @Test
    public void createsOnlyRegisteredClass() {
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer(q0_2.class));
        // The extras wrap an empty CreationExtras, so the test supplies no extra values.
        MutableCreationExtras extras = new MutableCreationExtras(new CreationExtras() { });
        assertTrue(factory.p(q0_2.class, extras) instanceof q0_2);
        // exact class only: the base class is not registered
        assertThrows(IllegalArgumentException.class, () -> factory.p(ViewModel.class, extras));
        // Calling a with only the class is expected to throw UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> factory.a(q0_2.class));
    }
}
