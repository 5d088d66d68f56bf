package app.wallpaper;

/**
 * Receives the error of a failed step.
 */
public interface Reporter {
    void reportError(String message);
}
