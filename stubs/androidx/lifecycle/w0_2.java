// Stand-in for androidx.lifecycle's ViewModelProvider.Factory under its shrunk name.
package androidx.lifecycle;

import app.viewmodel.MutableCreationExtras;

public interface w0_2 {

    ViewModel a(Class modelClass);

    ViewModel p(Class modelClass, MutableCreationExtras extras);
}
