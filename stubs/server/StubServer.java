// Stand-in for the app's data and ad-config servers: a small file server on this machine (127.0.0.1).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Serves the files under stubs/server/www as they are; a missing file is a 404. */
public final class StubServer {
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server on the given port (0 picks a free one) and returns its base URL, ending in '/'. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            File root = new File(System.getProperty("stub.www", "stubs/server/www")).getCanonicalFile();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", exchange -> {
                File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
                boolean found = file.isFile() && file.getPath().startsWith(root.getPath() + File.separator);
                byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
