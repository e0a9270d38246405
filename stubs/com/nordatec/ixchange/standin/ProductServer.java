package com.nordatec.ixchange.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's server, on this machine's loopback address: it serves, from the data
 * files in its folder (stubs/server), the product list, each model's battery table and firmware
 * record, the app's version record, the files they point to, and the advert and its pages. In the
 * JSON files "{base}" stands for the server's own address. It records the system information that
 * the app sends.
 */
public class ProductServer {
    private final HttpServer server;
    private final Path root;
    public final List<String> systemInfo = new CopyOnWriteArrayList<>();

    public ProductServer(Path root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public ProductServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        String model = query != null && query.startsWith("model=") ? query.substring(6).toLowerCase(Locale.ROOT) : "";
        if ("POST".equals(exchange.getRequestMethod()) && path.equals("systeminfo")) {
            systemInfo.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    StandardCharsets.UTF_8));
            send(exchange, 200, "application/json", "{\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("products") || path.equals("software")) {
            path += ".json";
        } else if (path.equals("battery") || path.equals("firmware")) {
            path += "/" + model + ".json";
        }
        Path file = root.resolve(path).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String type = "application/octet-stream";
        if (path.endsWith(".json")) {
            type = "application/json";
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", getUrl()).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".html")) {
            type = "text/html";
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            type = "image/png";
        }
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
