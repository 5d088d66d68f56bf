// Stand-in for androidx.lifecycle's shrunk view model initializer; c is the shared one.
package androidx.lifecycle;

public final class n0_2 {
    public static final n0_2 c = new n0_2();
}
