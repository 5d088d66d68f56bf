// Stands in for the app's content servers content.example and images.example (HTTPS files from stubs/content/).
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves GET https://HOST/PATH on 127.0.0.1:443 from the file stubs/content/HOST/PATH, else 404. System properties
 * stub.content and stub.keystore (PKCS12, password changeit) may name the folder and the key elsewhere.
 */
public final class ContentServer {
    // A system property, not a field: Robolectric may load this class once per sandbox, the port is bound once.
    private static final String STARTED = "contentserver.started";

    private ContentServer() {
    }

    /** Starts the server unless it already runs in this JVM. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            try {
                char[] password = "changeit".toCharArray();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "stubs/tls/server.p12"))) {
                    keys.load(in, password);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, password);
                SSLContext tls = SSLContext.getInstance("TLS", provider());
                tls.init(kmf.getKeyManagers(), null, null);
                HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.createContext("/", ContentServer::serve);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
                System.setProperty(STARTED, "true");
            } catch (Exception e) {
                throw new IllegalStateException("content server did not start", e);
            }
        }
    }

    // Once Robolectric has put Conscrypt first, the JDK's own TLS fails its handshakes: use Conscrypt when present.
    private static Provider provider() throws Exception {
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            return conscrypt;
        }
        try {
            return (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return SSLContext.getDefault().getProvider();
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        // Read at each request, so that a test may point the folder elsewhere.
        File root = new File(System.getProperty("stub.content", "stubs/content"));
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        File file = new File(new File(root, host), exchange.getRequestURI().getPath());
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        }
    }
}
