/*
 * Gathers named statistics in one map, which toJsonString turns into the JSON text that License
 * sends. Each instance starts with "environment" and "app_name" entries. addStats then optionally
 * merges in file-system, OS and runtime values from SystemInfoUtil. Because everything shares one
 * map, a later put with an existing key replaces the earlier value.
 */
package es.nornedex.licensecontrol.client.model;

import com.google.gson.Gson;

import es.nornedex.licensecontrol.client.util.systeminfo.SystemInfoUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StatInfo 
	implements Serializable
{
	private static final long serialVersionUID = -8126485188965186149L;
	
	/**
	 * Names that callers can pass as the application name; nothing in this class reads them.
	 */
	public static final String ACCESS_CONTROL_API = "Access-control-API";
	public static final String ACCESS_CONTROL_APK = "Access-control-APK";
	public static final String ACCESS_CONTROL_SERVER = "Access-control-SERVER";
	public static final String EXTERNAL_PROMO_CODES_API = "External-promo-codes-API";
	public static final String TICKETING_API = "Ticketing-API";
	public static final String TICKETING_API_2 = "Ticketing-API-2";
	public static final String TICKETING_BACKOFFICE = "Ticketing-Backoffice";
	public static final String TICKETING_BOXOFFICE = "Ticketing-Boxoffice";
	public static final String TICKETING_WEB = "Ticketing-Web";	
	public static final String TICKETING_OFFLINE_PROCESSES = "Ticketing-Offline-Processes";
	
	
	private Map<String, Object> stats;
	
	
	/**
	 * With initStats false, only the two identifying entries exist until addStats is called.
	 */
	public StatInfo(String environment, String serverEnvAppName, String currencyCode, String appName, boolean initStats) {
		super();
		setStatInfo(environment, serverEnvAppName, currencyCode, appName, null);
		if (initStats) {
			addStats();
		}
	}

	/**
	 * Replaces the whole map. ("prod", "Srv", "EUR", "App", null) gives environment "Srv-prod-EUR"
	 * and app_name "App". A null part in the environment prints as "null", but a null appName
	 * throws NullPointerException. Entries from the passed map go in last, so they can overwrite
	 * both.
	 */
	public void setStatInfo(String environment, String serverEnvAppName, String currencyCode, String appName, Map<String, Object> stats) {
		this.stats = new HashMap<String, Object>();
		addStat("environment", serverEnvAppName + "-" + environment + "-" + currencyCode);
		addStat("app_name", appName.toString());
		
		if (stats != null && !stats.isEmpty()) {
			this.stats.putAll(stats);
		}
	}
	
	public void addStats() {
		FileSystemInfo[] fsi = SystemInfoUtil.getFileSystemInformation();
		// The whole array is stored under one key, and Gson writes it as a JSON array.
		addStat("file_system",fsi);
		
		// Merged in this order, so on a shared key the runtime values win over the earlier maps.
		this.stats.putAll(SystemInfoUtil.getOsMethodsValues());
		this.stats.putAll(SystemInfoUtil.getOsMxMethodsValues());
		this.stats.putAll(SystemInfoUtil.getRtMxMethodsValues());
		this.stats.putAll(SystemInfoUtil.getRuntimeMethodsValues());
	}
	
	public void addStat(String key, Object value) {		
		this.stats.put(key, value);
	}
	
	public String toJsonString() {
		Gson gson = new Gson();
		return gson.toJson(this.stats);
	}
	
    /**
     * Iteration follows HashMap order, which is unspecified. {a=1} builds "a=1, ", and the
     * trailing separator is cut to give "a=1"; an empty map gives "".
     */
    public String toString() {
    	StringBuilder str = new StringBuilder();    	
    	for (Map.Entry<String, Object> entry : this.stats.entrySet()) {    		
    		str.append(entry.getKey()).append("=").append(entry.getValue()).append(", ");
    	}
    	
    	String ret = "";
    	if (str.length() > 2) {
    		ret = str.substring(0, str.length()-2);
    	}
    	
    	return ret;
    }
	
}
