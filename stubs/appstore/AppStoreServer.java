/*
 * Stand-in for the app-store server: GET /service/exit_22/<appId> answers JSON from apps.tsv
 * beside it, less the asking app; other paths 404. Run: java appstore.AppStoreServer PORT
 */
package appstore;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class AppStoreServer {
    private static final String PATH = "/service/exit_22/";

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        // rows: a link (name, value) or an app (id, application_name, application_link, icon)
        List<String> rows = Files.readAllLines(Paths.get("stubs/appstore/apps.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            String appId = exchange.getRequestURI().getPath().substring(PATH.length());
            StringBuilder json = new StringBuilder("{");
            String data = "";
            for (String row : rows) {
                String[] field = row.split("\t");
                if (field.length == 2)
                    json.append(quote(field[0])).append(':').append(quote(field[1])).append(',');
                else if (field.length == 4 && !field[0].equals(appId))
                    data += (data.isEmpty() ? "" : ",") + "{\"application_name\":" + quote(field[1])
                            + ",\"application_link\":" + quote(field[2]) + ",\"icon\":" + quote(field[3]) + "}";
            }
            byte[] body = json.append("\"data\":[").append(data).append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
