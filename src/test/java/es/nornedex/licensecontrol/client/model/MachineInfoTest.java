/*
 * Checks MachineInfo against live values of this host, and the rule by which it builds its machine
 * key from host name and MAC address.
 */
package es.nornedex.licensecontrol.client.model;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MachineInfoTest {
	
	@Test
	public void describesThisMachine() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build the property value.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ip", exchange -> {
			// The padding checks that the external address is trimmed before it is stored.
			byte[] body = " 203.0.113.7\n".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The property must be set before the constructor runs, and it is cleared in finally so
		// later tests see it unset.
		System.setProperty("licensecontrol.externalip.url", "http://localhost:" + server.getAddress().getPort() + "/ip");
		try {
			MachineInfo mi = new MachineInfo("server");
			
			assertEquals("server", mi.getMachineType());
			assertEquals(InetAddress.getLocalHost().getHostName(), mi.getHostName());
			assertEquals("203.0.113.7", mi.getExternalIpAddress());
			assertEquals(System.getProperty("os.name"), mi.getOsName());
			assertEquals(mi.getGeneratedMachineKey(), mi.getMachineKey());
		} finally {
			System.clearProperty("licensecontrol.externalip.url");
			server.stop(0);
		}
	}
	
	@Test
	public void machineKeyJoinsHostAndMac() {
		MachineInfo mi = new MachineInfo("m1", "dev");
		// With neither a host name nor a MAC address the key is "". A MAC alone is used as is,
		// both are joined by "|" with the host first, and a null MAC drops the separator.
		assertEquals("", mi.getGeneratedMachineKey());
		
		mi.setMacAddress("00-11");
		assertEquals("00-11", mi.getGeneratedMachineKey());
		
		mi.setHostName("srv1");
		assertEquals("srv1|00-11", mi.getGeneratedMachineKey());
		
		mi.setMacAddress(null);
		assertEquals("srv1", mi.getGeneratedMachineKey());
		
		mi.setGeneratedMachineKey("pre-", null);
		// The expected key is the prefix, then the generated key "srv1", then the null second
		// argument appended as the text "null".
		assertEquals("pre-srv1null", mi.getMachineKey());
	}
	
}
