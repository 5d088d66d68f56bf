package app.service;

/**
 * Creates the object it provides on each call.
 */
public interface Provider {
    Object createProvider();
}
