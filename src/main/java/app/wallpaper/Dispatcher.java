package app.wallpaper;

/**
 * Collects named values.
 */
public interface Dispatcher {
    void addParam(Object value, String name);
}
