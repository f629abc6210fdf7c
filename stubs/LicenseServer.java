/*
 * Stand-in, not the real services: one small HTTP server on this machine for the two outside
 * services that the client calls.
 *   GET  /ip             answers the caller's address, as the server sees it.
 *   POST /license/check  prints the JSON body it received and always refuses the licence.
 * Run with: java stubs/LicenseServer.java [port]   (default port 8085)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenseServer {
	
	public static void main(String[] args) throws IOException {
		int port = (args.length > 0)? Integer.parseInt(args[0]): 8085;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ip", exchange -> answer(exchange, "text/plain", exchange.getRemoteAddress().getAddress().getHostAddress()));
		server.createContext("/license/check", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println("Licence check received: " + body);
			answer(exchange, "application/json", "{\"type\":\"error\",\"message\":\"Licence refused by the stand-in server\"}");
		});
		server.start();
		System.out.println("Stand-in licence server on http://localhost:" + port + "/");
	}
	
	private static void answer(HttpExchange exchange, String contentType, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
	
}
