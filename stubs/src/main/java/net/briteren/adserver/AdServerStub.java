package net.briteren.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the SDK's ad server, on loopback. For ?id=PLACEMENT it serves the folder's
 * PLACEMENT.json, or {"ads":[]} for a placement it lacks; any other request (a tracking call) gets
 * an empty 200. Each request is logged.
 * <p>
 * From the command line: java -cp stubs/target/classes net.briteren.adserver.AdServerStub PORT FOLDER
 */
public class AdServerStub {
    private final HttpServer server;
    private final File folder;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Serves the folder on the loopback port; port 0 takes a free one.
     */
    public AdServerStub(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: AdServerStub PORT FOLDER");
            System.exit(2);
        }
        AdServerStub stub = new AdServerStub(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Ad server stand-in at " + stub.getUrl() + " serving " + args[1]);
    }

    /**
     * The address to give the SDK.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    /**
     * The requests so far, each as path and query.
     */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestURI().toString();
        requests.add(request);
        System.out.println("Ad server: GET " + request);
        byte[] body = new byte[0];
        String placement = placement(exchange.getRequestURI().getRawQuery());
        if (placement != null) {
            File file = new File(folder, placement + ".json");
            body = file.isFile()
                    ? Files.readAllBytes(file.toPath())
                    : "{\"ads\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The id parameter of an ad request, or null for any other request.
     */
    private static String placement(String query) {
        if (query == null) {
            return null;
        }
        for (String parameter : query.split("&")) {
            if (parameter.startsWith("id=")) {
                return URLDecoder.decode(parameter.substring(3), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
