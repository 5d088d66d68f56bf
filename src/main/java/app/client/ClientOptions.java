package app.client;

/**
 * The options a client is created with; the default client needs none.
 */
public final class ClientOptions {
}
