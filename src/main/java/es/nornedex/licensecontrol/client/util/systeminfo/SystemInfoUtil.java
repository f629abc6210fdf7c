/*
 * Gathers facts about this host and the running JVM from java.net, java.io.File, the platform
 * management beans and, optionally, one HTTP request. The network methods chain together:
 * getNetworkInterface picks one interface, then getMacAddress and getIpAddress read from it, and a
 * null interface comes through as a null result. The map methods read fresh values on every call
 * and return a new HashMap of boxed Integer, Long, Double or String values. The class keeps no
 * state besides the property name, so calls can run in any order. getExternalIpAddress is the only
 * call that leaves the machine, and only when its system property is set.
 */
package es.nornedex.licensecontrol.client.util.systeminfo;

import com.sun.management.UnixOperatingSystemMXBean;

import es.nornedex.licensecontrol.client.model.FileSystemInfo;

import java.io.File;
import java.io.IOException;
import java.lang.management.ClassLoadingMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.RuntimeMXBean;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.fluent.Request;

/**
 * Static probes of this machine. The map keys are the XML element names of OperatingSystemInfo and
 * RuntimeInfo.
 */
public final class SystemInfoUtil {
	
	/**
	 * URL of a service that answers, as plain text, the address it sees the caller come from.
	 */
	private static final String EXTERNAL_IP_URL_PROPERTY = "licensecontrol.externalip.url";
	
	private SystemInfoUtil() {
	}
	
	/**
	 * The first interface that is up, not loopback and has a hardware address; null when there is
	 * none.
	 */
	public static NetworkInterface getNetworkInterface() throws SocketException {
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			// Skipping interfaces with no hardware address means the interface returned always
			// gives getMacAddress a non-null array. The choice follows the platform's enumeration
			// order.
			if (ni.isUp() && !ni.isLoopback() && ni.getHardwareAddress() != null) {
				return ni;
			}
		}
		return null;
	}
	
	/**
	 * Upper-case hex pairs joined by "-", such as "00-11-22-AA-BB-CC".
	 */
	public static String getMacAddress(NetworkInterface ni) throws SocketException {
		// A null interface or a missing hardware address both give null. An empty array gives "".
		byte[] mac = (ni == null)? null: ni.getHardwareAddress();
		if (mac == null) {
			return null;
		}
		StringBuilder str = new StringBuilder();
		for (byte b : mac) {
			if (str.length() > 0) {
				str.append("-");
			}
			// For a Byte argument, %X prints the unsigned value, so the byte -86 becomes 256 - 86
			// = 170, which prints as "AA".
			str.append(String.format("%02X", b));
		}
		return str.toString();
	}
	
	public static String getIpAddress(NetworkInterface ni) {
		if (ni != null) {
			// Only IPv4 addresses count. The first one in enumeration order wins, and an interface
			// with only IPv6 addresses gives null.
			for (InetAddress address : Collections.list(ni.getInetAddresses())) {
				if (address instanceof Inet4Address) {
					return address.getHostAddress();
				}
			}
		}
		return null;
	}
	
	/**
	 * Null when the EXTERNAL_IP_URL_PROPERTY setting is unset or blank.
	 */
	public static String getExternalIpAddress() throws IOException {
		String url = System.getProperty(EXTERNAL_IP_URL_PROPERTY);
		if (url == null || url.isBlank()) {
			return null;
		}
		return Request.Get(url).execute().returnContent().asString().trim();
	}
	
	public static String getOsName() {
		return ManagementFactory.getOperatingSystemMXBean().getName();
	}
	
	public static String getOsArch() {
		return ManagementFactory.getOperatingSystemMXBean().getArch();
	}
	
	public static String getOsVersion() {
		return ManagementFactory.getOperatingSystemMXBean().getVersion();
	}
	
	public static Integer getOsAvailableProcessors() {
		return ManagementFactory.getOperatingSystemMXBean().getAvailableProcessors();
	}
	
	public static FileSystemInfo[] getFileSystemInformation() {
		File[] roots = File.listRoots();
		FileSystemInfo[] fsi = new FileSystemInfo[roots.length];
		for (int i = 0; i < roots.length; i++) {
			// File reports 0 for the sizes of a root whose partition it cannot read, so such a
			// root still gets an entry.
			fsi[i] = new FileSystemInfo(roots[i].getAbsolutePath(), roots[i].getTotalSpace(), roots[i].getFreeSpace(), roots[i].getUsableSpace());
		}
		return fsi;
	}
	
	public static Map<String, Object> getOsMethodsValues() {
		OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("name", os.getName());
		values.put("arch", os.getArch());
		values.put("version", os.getVersion());
		values.put("availableProcessors", os.getAvailableProcessors());
		// The load average is negative where the platform cannot supply it.
		values.put("systemLoadAverage", os.getSystemLoadAverage());
		return values;
	}
	
	/**
	 * The two file descriptor counts are there only on Unix-like systems.
	 */
	public static Map<String, Object> getOsMxMethodsValues() {
		com.sun.management.OperatingSystemMXBean os = ManagementFactory.getPlatformMXBean(com.sun.management.OperatingSystemMXBean.class);
		Map<String, Object> values = new HashMap<String, Object>();
		// The keys must match the names that StatInfo's JSON readers expect, including the
		// lower-case v here and "freePhysicalMemorySize" for getFreeMemorySize. Renaming a key
		// changes the JSON that StatInfoTest reads.
		values.put("committedvirtualMemorySize", os.getCommittedVirtualMemorySize());
		values.put("totalSwapSpaceSize", os.getTotalSwapSpaceSize());
		values.put("freeSwapSpaceSize", os.getFreeSwapSpaceSize());
		values.put("processCpuTime", os.getProcessCpuTime());
		values.put("freePhysicalMemorySize", os.getFreeMemorySize());
		values.put("totalPhysicalMemorySize", os.getTotalMemorySize());
		// On other systems these two keys are left out entirely rather than stored as null.
		if (os instanceof UnixOperatingSystemMXBean) {
			values.put("openFileDescriptorCount", ((UnixOperatingSystemMXBean) os).getOpenFileDescriptorCount());
			values.put("maxFileDescriptorCount", ((UnixOperatingSystemMXBean) os).getMaxFileDescriptorCount());
		}
		// Both loads are fractions from 0 to 1, or negative while unavailable, such as on the
		// first call.
		values.put("systemCpuLoad", os.getCpuLoad());
		values.put("processCpuLoad", os.getProcessCpuLoad());
		return values;
	}
	
	public static Map<String, Object> getRtMxMethodsValues() {
		RuntimeMXBean rt = ManagementFactory.getRuntimeMXBean();
		ClassLoadingMXBean cl = ManagementFactory.getClassLoadingMXBean();
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("uptime", rt.getUptime());
		// The loaded count is an int while the other two are longs, so the map holds an Integer
		// and two Longs.
		values.put("loadedClassCount", cl.getLoadedClassCount());
		values.put("totalLoadedClassCount", cl.getTotalLoadedClassCount());
		values.put("unloadedClassCount", cl.getUnloadedClassCount());
		return values;
	}
	
	public static Map<String, Object> getRuntimeMethodsValues() {
		Runtime rt = Runtime.getRuntime();
		Map<String, Object> values = new HashMap<String, Object>();
		// getOsMethodsValues also uses the key availableProcessors, so wherever these maps are
		// merged into one, one value replaces the other.
		values.put("availableProcessors", rt.availableProcessors());
		values.put("freeMemory", rt.freeMemory());
		// maxMemory is Long.MAX_VALUE when the heap has no limit.
		values.put("maxMemory", rt.maxMemory());
		values.put("totalMemory", rt.totalMemory());
		return values;
	}
	
}
