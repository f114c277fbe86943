// Stands in for the addons web API and its ads config, which can't be had here: a small HTTP
// server on loopback that serves stubs/server/data. GET config gives the ads config and the
// more-apps list; GET addons?q=&page=&limit=&sort= the addons whose title or text holds q,
// ordered by sort ("title", or "download": most downloaded first), page (from 1) of limit items;
// GET files/NAME the preview images and addon files. "{base}" in the data becomes its address.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AddonServer {
    private static final Path DATA = Path.of("stubs/server/data");
    private final HttpServer server;

    public AddonServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        byte[] body;
        try {
            if (path.equals("config")) {
                body = data("config.json").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("addons")) {
                body = addons(query(exchange.getRequestURI().getRawQuery())).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.matches("files/[\\w.-]+") && Files.isRegularFile(DATA.resolve(path))) {
                body = Files.readAllBytes(DATA.resolve(path));
            } else {
                status = 404;
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (NumberFormatException e) {
            status = 400;
            body = "Bad page or limit".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String data(String name) throws IOException {
        return Files.readString(DATA.resolve(name)).replace("{base}", base());
    }

    private JsonArray addons(Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(data("addons.json")).getAsJsonArray()) {
            JsonObject addon = e.getAsJsonObject();
            if ((addon.get("title").getAsString() + " " + addon.get("text").getAsString()).toLowerCase(Locale.ROOT).contains(q)) {
                found.add(addon);
            }
        }
        String sort = query.getOrDefault("sort", "");
        if (sort.equals("title")) {
            found.sort(Comparator.comparing(a -> a.get("title").getAsString()));
        } else if (sort.equals("download")) {
            found.sort(Comparator.comparingLong((JsonObject a) -> a.getAsJsonObject("stat").getAsJsonObject("download").get("count").getAsLong()).reversed());
        }
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(found.size(), page * limit); i++) {
            result.add(found.get(i));
        }
        return result;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
