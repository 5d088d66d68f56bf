// Stand-in for androidx.lifecycle's shrunk view model that the initializer n0_2.c creates.
package androidx.lifecycle;

public final class q0_2 extends ViewModel {
}
