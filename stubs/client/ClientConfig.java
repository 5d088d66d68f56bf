// Stand-in for Google Play services' ClientSettings.
package client;

public final class ClientConfig {
}
