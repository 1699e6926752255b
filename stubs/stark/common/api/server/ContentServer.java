package stark.common.api.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the content server that the content library's API client asks (for tests and for
 * trying the app here). On 127.0.0.1 it serves /api/tag/getChildTagList/[tag id] (the tags under a
 * tag) and /api/tag/getTagResourceList/[hashid] (the articles of a tag), a page at a time (query page
 * from 1, size), from content.json next to this file, read by its path from the project directory.
 * Replies {"code":0,"msg":"ok","data":[...]}, or code 404 for an unknown id.
 * Run from the project directory: java -cp [classes]:[gson jar] stark.common.api.server.ContentServer 8901
 */
public class ContentServer {

    private static final String DATA_FILE = "stubs/stark/common/api/server/content.json";
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("Content server on port " + new ContentServer().start(Integer.parseInt(args[0])));
    }

    /**
     * Starts serving at the port (0: a free one) and returns the port.
     */
    public int start(int port) throws IOException {
        JsonObject content;
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE))) {
            content = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/tag/getChildTagList/", exchange -> reply(exchange, content.getAsJsonObject("tags")));
        server.createContext("/api/tag/getTagResourceList/", exchange -> reply(exchange, content.getAsJsonObject("articles")));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, JsonObject lists) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        JsonArray items = lists.getAsJsonArray(id);
        JsonObject body = new JsonObject();
        if (items == null) {
            body.addProperty("code", 404);
            body.addProperty("msg", "No tag " + id);
        } else {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int size = Integer.parseInt(query.getOrDefault("size", "20"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, items.size()); i++) {
                data.add(items.get(i));
            }
            body.addProperty("code", 0);
            body.addProperty("msg", "ok");
            body.add("data", data);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(items == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
