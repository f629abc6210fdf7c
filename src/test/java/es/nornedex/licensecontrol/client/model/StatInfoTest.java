/*
 * Checks the JSON and text forms of StatInfo built from live figures of this JVM and host.
 */
package es.nornedex.licensecontrol.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class StatInfoTest {
	
	@Test
	public void collectsStatistics() {
		StatInfo si = new StatInfo("prod", "app", "EUR", StatInfo.TICKETING_WEB, true);
		
		JsonObject json = JsonParser.parseString(si.toJsonString()).getAsJsonObject();
		// The environment joins the second, first and third constructor arguments with "-", so
		// "prod", "app" and "EUR" give "app-prod-EUR".
		assertEquals("app-prod-EUR", json.get("environment").getAsString());
		assertEquals(StatInfo.TICKETING_WEB, json.get("app_name").getAsString());
		// Index 0 assumes the host lists at least one file system root.
		assertTrue(json.getAsJsonArray("file_system").get(0).getAsJsonObject().has("totalSpace"));
		// One value from each of the OS, OS MX, runtime MX and runtime maps.
		assertEquals(System.getProperty("os.name"), json.get("name").getAsString());
		assertTrue(json.get("committedvirtualMemorySize").getAsLong() > 0);
		assertTrue(json.get("uptime").getAsLong() >= 0);
		assertEquals(Runtime.getRuntime().maxMemory(), json.get("maxMemory").getAsLong());
	}
	
	@Test
	public void givenStatsComeLastAndToStringJoinsEntries() {
		StatInfo si = new StatInfo("prod", "app", "EUR", StatInfo.TICKETING_WEB, true);
		Map<String, Object> stats = Collections.singletonMap("app_name", "other");
		// The given map's app_name, "other", is expected to win over the application name
		// argument, leaving exactly two entries.
		si.setStatInfo("test", "srv", "USD", StatInfo.TICKETING_API, stats);
		
		String text = si.toString();
		// Both orders are accepted because the entries' order is not fixed. toString joins
		// key=value pairs with ", ".
		assertTrue(text, text.equals("environment=srv-test-USD, app_name=other") || text.equals("app_name=other, environment=srv-test-USD"));
	}
	
}
