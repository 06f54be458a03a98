// Stand-in for AMap's IP location web service (restapi.amap.com/v3/ip, not reachable here): a
// loopback HTTP server answering GET /ip with the row of the IP-range table it is given that holds
// the caller's address. The table is a JSON list of {"from", "to", "province", "city", "adcode",
// "rectangle"}; an address in no range gets status "0".
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class IpLocationServer {

    private final HttpServer server;

    public IpLocationServer(File table) throws IOException {
        final JsonArray rows = JsonParser.parseString(new String(Files.readAllBytes(table.toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ip", exchange -> {
            long address = toLong(exchange.getRemoteAddress().getAddress());
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "0");
            reply.addProperty("info", "IP_NOT_FOUND");
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject();
                if (toLong(InetAddress.getByName(row.get("from").getAsString())) <= address
                        && address <= toLong(InetAddress.getByName(row.get("to").getAsString()))) {
                    reply = new JsonObject();
                    reply.addProperty("status", "1");
                    reply.addProperty("info", "OK");
                    reply.addProperty("infocode", "10000");
                    for (String key : new String[]{"province", "city", "adcode", "rectangle"}) {
                        reply.add(key, row.get(key));
                    }
                    break;
                }
            }
            WeatherApiServer.send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    private static long toLong(InetAddress address) {
        long value = 0;
        for (byte b : address.getAddress()) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    // The base URL to give the app's ip_location.api.base_url setting.
    public String getBaseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
