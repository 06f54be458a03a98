// Stand-in for the weather API server (api.weather.example, not reachable here): a loopback HTTP
// server answering POST /weather with the forecast file of the requested ad_code, read from the
// folder it is given as <ad_code>.json (the whole reply, envelope and data); 404 when there is none.
package servers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WeatherApiServer {

    private final HttpServer server;

    public WeatherApiServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather", exchange -> {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String adCode = body.has("ad_code") ? body.get("ad_code").getAsString() : "";
            File file = new File(folder, adCode + ".json");
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, ("{\"code\":404,\"message\":\"no forecast for " + adCode + "\"}")
                        .getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The base URL to give the app's weather.api.base_url setting.
    public String getBaseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
