/*
 * Stand-in for the app's config server (ApiConfig.baseUrl, which can't be reached here): answers
 * api/queryConfigByKey and api/getPolicyInfo from a data file (config.json beside this folder) on
 * this machine. An unknown key or type gets code 404; any other path gets HTTP 404.
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigServer {
    public static final File DATA = new File("stubs/server/config.json");
    private final HttpServer server;
    private final JsonObject data;
    /**
     * Each request as "path key-or-type", in arrival order.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private ConfigServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> answer(exchange, "key", data.getAsJsonObject("configs")));
        server.createContext("/m/api/getPolicyInfo", exchange -> answer(exchange, "type", data.getAsJsonObject("policy")));
        server.start();
    }

    public static ConfigServer start(int port, File dataFile) throws IOException {
        return new ConfigServer(port, dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String field, JsonObject entries) throws IOException {
        String value = form(exchange).get(field);
        requests.add(exchange.getRequestURI().getPath().substring(3) + " " + value);
        JsonElement entry = value == null ? null : entries.get(value);
        byte[] body = (entry != null ? entry.toString() : "{\"code\":404,\"msg\":\"unknown " + field + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
