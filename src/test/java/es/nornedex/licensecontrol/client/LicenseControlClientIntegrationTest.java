/*
 * Runs LicenseControlClientIntegration.checkLicense against a JDK HttpServer on loopback port
 * 18085, then inspects what that server received. The fields reply, receivedUri and receivedBody
 * are shared between the test thread and the server's handler. startServer must run before a
 * request can be answered, and each request overwrites the two received fields. reply can be
 * swapped between calls without a restart, and stopServer runs after each test so the fixed port
 * is free again.
 */
package es.nornedex.licensecontrol.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import es.nornedex.licensecontrol.client.model.License;
import es.nornedex.licensecontrol.client.model.MachineInfo;
import es.nornedex.licensecontrol.client.model.StatInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/**
 * Surefire sets licensecontrol.api.url to http://localhost:18085/, where each test starts a server
 * that records the request and answers the reply it is given.
 */
public class LicenseControlClientIntegrationTest {
	
	private HttpServer server;
	private String reply;
	private String receivedUri;
	private String receivedBody;
	
	private void startServer(String reply) throws IOException {
		this.reply = reply;
		// The port has to match the URL set by Surefire, and a backlog of 0 takes the system
		// default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18085), 0);
		server.createContext("/", exchange -> {
			receivedUri = exchange.getRequestURI().toString();
			receivedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = this.reply.getBytes(StandardCharsets.UTF_8);
			// No kept-alive connection outlives this server into the next test.
			exchange.getResponseHeaders().set("Connection", "close");
			// A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body
			// of any length. An empty reply therefore sends headers only.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
	
	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}
	
	@Test
	public void checksLicenseAgainstServer() throws Exception {
		startServer("{\"type\":\"error\",\"message\":\"refused\"}");
		MachineInfo mi = new MachineInfo("m1", "dev");
		mi.setNetworkInfo();
		mi.setOsInfo();
		StatInfo si = new StatInfo("environment", "Palco4", "EUR", "Testing", false);
		si.addStats();
		
		assertTrue(LicenseControlClientIntegration.isLicenseControlActive());
		assertFalse(LicenseControlClientIntegration.checkLicense(new License("2", mi, si)));
		
		assertEquals("/license/check?type=json", receivedUri);
		JsonObject json = JsonParser.parseString(receivedBody).getAsJsonObject();
		assertEquals("2", json.get("licenseKey").getAsString());
		assertEquals("m1", json.getAsJsonObject("machineInfo").get("machineKey").getAsString());
		// statInfo has to travel as a JSON string holding si.toJsonString(), not as a nested
		// object, and the objStatInfo field must stay out of the body.
		assertEquals(si.toJsonString(), json.get("statInfo").getAsString());
		assertFalse(json.has("objStatInfo"));
	}
	
	@Test
	public void everyFailureGivesFalse() throws Exception {
		License license = new License("2", new MachineInfo("m1", "dev"), null);
		
		// No server has been started yet, so the connection is refused, and that must give false
		// rather than an exception.
		assertFalse(LicenseControlClientIntegration.checkLicense(license));
		
		startServer("");
		assertFalse(LicenseControlClientIntegration.checkLicense(null));
		// A null licence gives false without any request, since receivedBody is still null.
		assertNull(receivedBody);
		assertFalse(LicenseControlClientIntegration.checkLicense(license));
		assertTrue(receivedBody.contains("\"licenseKey\":\"2\""));
		
		this.reply = "OK";
		// The handler rereads this.reply on every request, so this change takes effect
		// immediately, and a body that is not JSON also gives false.
		assertFalse(LicenseControlClientIntegration.checkLicense(license));
	}
	
}
