// Stand-in for the app's video server (http://api.example/youtubeapinew), which can't be had here.
// It listens on 127.0.0.1, port 80, and answers GET /youtubeapinew with the lines of
// stubs/videos.txt whose type field (the seventh "#$#"-separated field) equals the request's Type
// header. Run from the project's root: java stubs/server/VideoServer.java
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class VideoServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/youtubeapinew", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Type");
            StringBuilder body = new StringBuilder();
            for (String line : Files.readAllLines(Paths.get("stubs/videos.txt"), StandardCharsets.UTF_8)) {
                String[] fields = line.split("#\\$#");
                if (fields.length > 6 && fields[6].equals(type)) {
                    body.append(line).append('\n');
                }
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Video server stand-in on http://127.0.0.1:80/youtubeapinew");
    }
}
