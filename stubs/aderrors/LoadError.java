// Stand-in for the AdMob SDK's load error (ad service).
package aderrors;

public final class LoadError {
    public final String message;

    public LoadError(final String message) {
        this.message = message;
    }
}
