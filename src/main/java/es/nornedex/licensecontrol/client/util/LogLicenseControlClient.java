/*
 * Shared log4j loggers looked up by name; checkLicense writes to LOGGER_API. The private
 * constructor prevents instances.
 */
package es.nornedex.licensecontrol.client.util;

import org.apache.log4j.Logger;

public final class LogLicenseControlClient {
	
	public static final Logger LOGGER_API = Logger.getLogger("api");
	public static final Logger LOGGER_DAO = Logger.getLogger("dao");
	public static final Logger LOGGER_SECURITY = Logger.getLogger("security");

	private LogLicenseControlClient() {
	}

}
