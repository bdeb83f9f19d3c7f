/*
 * Stand-in for the rides server, which cannot be reached here: a small HTTP server that serves the
 * files of one folder under their names (GET /o.txt, /m.txt, /adressenlijst.txt), as Laadderitten
 * fetches them. Run it on its own with: java stubs/ritten/RittenServer.java PORT [FOLDER]
 * (FOLDER defaults to stubs/data), then point the app at it with -Dritten.server=http://127.0.0.1:PORT
 */
package ritten;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RittenServer
{
    /** Starts serving the files of folder on the loopback port (0 picks a free one). */
    public static HttpServer start(int port, Path folder) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = "GET".equals(exchange.getRequestMethod()) && file.startsWith(folder.normalize())
                    && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException
    {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("Rides server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
