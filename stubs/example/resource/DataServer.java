// Stand-in for the data server behind http://resource.example: it serves the <dataId>.json lists in a folder.
package example.resource;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DataServer {
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public DataServer(File folder) throws IOException {
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), id = String.valueOf(exchange.getRequestURI().getQuery()).replace("dataId=", "");
            File list = new File(folder, new File(path.startsWith("/data/list/") ? path : id).getName() + ".json");
            byte[] body = path.equals("/data/getOssUrlByDataId") ? (list.isFile()
                    ? "{\"code\":10000,\"msg\":\"\",\"data\":\"http://resource.example/data/list/" + id + "\"}"
                    : "{\"code\":40004,\"msg\":\"没有该数据\"}").getBytes("UTF-8") : list.isFile() ? Files.readAllBytes(list.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // With these proxy properties, plain http URLs that this JVM opens for non-local hosts
        // reach this server instead of the host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }
}
