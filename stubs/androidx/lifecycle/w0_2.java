// Stand-in for androidx.lifecycle's ViewModelProvider.Factory under its shrunk name.
package androidx.lifecycle;

import app.viewmodel.MutableCreationExtras;

public interface w0_2 {

    u0_2 a(Class modelClass);

    u0_2 p(Class modelClass, MutableCreationExtras extras);
}
