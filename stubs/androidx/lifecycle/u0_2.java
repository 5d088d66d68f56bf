// Stand-in for androidx.lifecycle's view model base under its shrunk name.
package androidx.lifecycle;

public abstract class u0_2 extends ViewModel {
}
