// Stand-in for the data server behind http://resource.example, on 127.0.0.1: it serves the book lists in a
// folder, <dataId>.json each, and points this JVM's http.proxyHost and http.proxyPort at itself.
package example.resource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DataServer {
    private static final String LISTS = "/data/list/";
    private final HttpServer server;
    private final File folder;

    public DataServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** getOssUrlByDataId?dataId=X answers code 10000 and the address of X's list when the folder holds it. */
    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), query = String.valueOf(exchange.getRequestURI().getQuery());
        File list = new File(folder, new File(path.startsWith(LISTS) ? path : query.replace("dataId=", "")).getName() + ".json");
        byte[] body = null;
        if (path.equals("/data/getOssUrlByDataId")) {
            body = (list.isFile() ? "{\"code\":10000,\"msg\":\"\",\"data\":\"http://resource.example" + LISTS + query.substring(7) + "\"}"
                    : "{\"code\":40004,\"msg\":\"没有该数据\"}").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith(LISTS) && list.isFile()) {
            body = Files.readAllBytes(list.toPath());
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
