// Stand-in for the insurer's back end (/api/), the content back end (/content/) and Google's Places
// web API (/maps/api/place/), on one port of 127.0.0.1; used by the tests (in-process, on a free
// port) and by the start.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP server for the three services the app calls:
 * <ul>
 * <li>{@code POST /api/<service>/<action>} with a JSON envelope: the insurer's back end
 * ({@link InsurerApi}, data in {@link InsurerData});</li>
 * <li>{@code GET /content/faq|glossary|quizz|posts}, and the HTML pages under {@code /content/pages/}: the
 * content back end ({@link ContentApi});</li>
 * <li>{@code GET /maps/api/place/nearbysearch/json} and {@code /details/json}: the Places API
 * ({@link PlacesApi}).</li>
 * </ul>
 * Calls are served one at a time; the data lives in memory and is built anew by each start.
 */
public final class BackendServer {

    private final HttpServer server;
    private final InsurerApi insurer = new InsurerApi(new InsurerData());
    private final ContentApi content = new ContentApi();
    private final PlacesApi places = new PlacesApi();

    private BackendServer(int port) throws IOException {
        // Google's Places web API is served only over HTTPS; this stub answers plain HTTP on the
        // loopback address alone, so only local clients can reach it.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts the server on the port given as first argument (default 18765) and prints its URL. */
    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18765);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + backend.port() + "/ (api/, content/, maps/api/place/)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String method = exchange.getRequestMethod();
            JsonNode answer;
            if (path.startsWith("/api/")) {
                String endpoint = path.substring("/api/".length()).replaceAll("/$", "");
                JsonNode request;
                try {
                    request = Json.parse(exchange.getRequestBody().readAllBytes());
                } catch (IOException e) {
                    reply(exchange, 400, InsurerApi.ko(-100, "Malformed JSON: " + e.getMessage()));
                    return;
                }
                answer = method.equals("POST") ? insurer.call(endpoint, request) : null;
            } else if (path.startsWith("/content/pages/") && method.equals("GET")) {
                String page = content.page(path.substring("/content/pages/".length()).replaceAll("/$", ""));
                if (page == null) {
                    reply(exchange, 404, InsurerApi.ko(-100, "No page " + path));
                } else {
                    byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                    exchange.sendResponseHeaders(200, bytes.length);
                    exchange.getResponseBody().write(bytes);
                }
                return;
            } else if (path.startsWith("/content/") && method.equals("GET")) {
                answer = content.get(path.substring("/content/".length()).replaceAll("/$", ""));
            } else if (method.equals("GET")) {
                answer = places.get(path, query(exchange.getRequestURI().getRawQuery()));
            } else {
                answer = null;
            }
            if (answer == null) {
                reply(exchange, 404, InsurerApi.ko(-100, "No endpoint " + method + " " + path));
            } else {
                reply(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, InsurerApi.ko(-240, "Internal error: " + e));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = Json.bytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
