package iptv;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IPTV server, which can't be had here: answers the player API from iptv.json
 * beside it, 401 to a wrong user or password, 400 to an unknown action. No streams, no images.
 * Usage, from the project's folder: IptvServer <port>; it listens on the loopback address only.
 */
public class IptvServer {
    public static void main(String[] args) throws IOException {
        JsonObject data = new Gson().fromJson(new FileReader("stubs/iptv/iptv.json", StandardCharsets.UTF_8), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/player_api.php", exchange -> answer(exchange, data));
        server.start();
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
        }
        String action = query.get("action");
        String categoryId = query.get("category_id");
        JsonArray reply = new JsonArray();
        int status = 200;
        if (!data.get("username").getAsString().equals(query.get("username")) || !data.get("password").getAsString().equals(query.get("password"))) {
            status = 401;
        } else if ("get_vod_categories".equals(action)) {
            reply = data.getAsJsonArray("categories");
        } else if ("get_vod_streams".equals(action)) {
            for (JsonElement movie : data.getAsJsonArray("movies")) {
                if (categoryId == null || categoryId.equals(movie.getAsJsonObject().get("category_id").getAsString())) {
                    reply.add(movie);
                }
            }
        } else if ("get_live_streams".equals(action)) {
            reply = data.getAsJsonArray("channels");
        } else {
            status = 400;
        }
        byte[] body = (status == 200 ? reply.toString() : "{\"error\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
