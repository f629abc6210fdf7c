/*
 * Asks a remote service whether a license is valid and turns its reply into a yes/no answer.
 * checkLicense serializes the License to JSON with Gson and posts it to the configured base URL
 * plus a fixed path. It then parses the reply with Jackson into a string map. Only a reply with
 * "type" equal to "ok" and "message" equal to "OK" gives true. A missing URL, a null license, an
 * empty or non-matching reply, or an IOException all end in false, and the first two and the
 * exception are logged.
 */
package es.nornedex.licensecontrol.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import es.nornedex.licensecontrol.client.model.License;
import es.nornedex.licensecontrol.client.util.LogLicenseControlClient;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.fluent.Request;
import org.apache.http.entity.StringEntity;

public class LicenseControlClientIntegration {
	
	private static final String LOG_CLASS_NAME = "LicenseControlClientIntegration";
	
	/**
	 * Read once when the class loads, so setting the property later has no effect. The check path
	 * is appended directly, so the base URL must end with "/".
	 */
	private static final String API_URL = System.getProperty("licensecontrol.api.url", "");
	private static final String CHECK_LICENSE_METHOD = "license/check?type=json";
	
	public static boolean isLicenseControlActive() {
		return (API_URL.length() > 10);
	}
	
	public static Boolean checkLicense(License license) {
		final String LOG_KEY = "["+LOG_CLASS_NAME+".checkLicense]: ";
		
		if (!isLicenseControlActive()) {
			LogLicenseControlClient.LOGGER_API.error(LOG_KEY+"Error: URL is not set up.");
		} else {
			if (license != null) {
				String response = null;
				String licenseJson = "";
				
				try {
					Gson gson = new Gson();
					licenseJson = gson.toJson(license);						
				    Request request = Request.Post(API_URL + CHECK_LICENSE_METHOD);
				    request.addHeader("Content-Type", "application/json");
					request.addHeader("Accept", "application/json");
					request.body(new StringEntity(licenseJson,"UTF-8"));
				    // The fluent returnContent throws an HttpResponseException, an IOException,
				    // for a non-success status, and the catch below handles it.
				    response = request.execute().returnContent().asString();
							
					ObjectMapper mapper = new ObjectMapper();
					if (response != null && !response.isEmpty()) {
						// Jackson's parse errors are IOExceptions too, so a reply that is not a
						// flat object of strings lands in the catch.
						Map<String, String> responseMap = mapper.readValue(response, new TypeReference<Map<String, String>>(){});
						if (responseMap != null) {
							String type = responseMap.get("type");
							String message = responseMap.get("message");
							
							// Both values must match exactly, including case.
							return (type != null && type.equals("ok")) && (message != null && message.equals("OK"));
						}
					}	    
				} catch (IOException e) {
					LogLicenseControlClient.LOGGER_API.error(LOG_KEY+"Exception calling client: " + e.getMessage(), e);
				}
			} else {
				LogLicenseControlClient.LOGGER_API.error(LOG_KEY+"Error in parameters - license=" + license);
			}
		}
		
		return Boolean.FALSE;
	}
	
}
