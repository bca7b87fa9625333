/*
 * Stand-in for the app's ad and app-list config server, which can't be had here. It serves, on
 * 127.0.0.1, one reply file for every request and the images under images/ that the reply names.
 * "${server}" in the reply stands for this server's own address. A missing reply file answers 404.
 * The app is pointed at it with the system property api.url.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {

    public static final File FOLDER = new File("stubs/configserver");
    public static final File SAMPLE_REPLY = new File(FOLDER, "reply.json");

    private final HttpServer server;
    private final File replyFile;

    public ConfigServer(File replyFile) throws IOException {
        this.replyFile = replyFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to give the app as api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file;
        String type;
        if (path.startsWith("/images/")) {
            file = new File(FOLDER, "images/" + new File(path).getName());
            type = "image/png";
        } else {
            file = replyFile;
            type = "application/json";
        }
        byte[] body;
        int status = 200;
        if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            if (file == replyFile) {
                String reply = new String(body, StandardCharsets.UTF_8);
                body = reply.replace("${server}/", url()).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
