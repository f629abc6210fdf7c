/*
 * Describes the host: its network identity, a machine key derived from it, and operating system
 * details. The one-argument constructor gathers everything at once. The two-argument one takes the
 * key as given and leaves the other fields null until setNetworkInfo and setOsInfo are called. Key
 * generation reads the host name and MAC address, so it is only meaningful after setNetworkInfo
 * has filled them.
 */
package es.nornedex.licensecontrol.client.model;

import es.nornedex.licensecontrol.client.util.systeminfo.SystemInfoUtil;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;

public class MachineInfo
	implements Serializable
{
	private static final long serialVersionUID = 416338758360861921L;
	
	private String machineKey;	
	private String machineType;	
	private String macAddress;
	private String externalIpAddress;
	private String hostAddress;
	private String hostName;
	private String osName;
	private String osArch;
	private String osVersion;
	private Integer osAvailableProcessors;
	
	
	/**
	 * Fails with the IOException that setNetworkInfo raises when the host data cannot be read.
	 */
	public MachineInfo(String machineType) throws IOException {
		super();
		
		setMachineType(machineType);
		
		initMachineInfoData();
	}

	/**
	 * Does no lookups; callers that need network or OS fields must call setNetworkInfo or
	 * setOsInfo themselves.
	 */
	public MachineInfo(String machineKey, String machineType) {
		super();
		
		setMachineKey(machineKey);
		setMachineType(machineType);
	}
	
	/**
	 * Network data must come first, because setGeneratedMachineKey builds the key from the host
	 * name and MAC address that setNetworkInfo stores.
	 */
	public void initMachineInfoData() throws IOException {
		setNetworkInfo();
		setGeneratedMachineKey();
		setOsInfo();
	}
	
	public String getMachineKey(){
        return this.machineKey;
    }
    public void setMachineKey(String machineKey){
        this.machineKey = machineKey;
    }
    
    public String getMachineType(){
        return this.machineType;
    }
    public void setMachineType(String machineType){
        this.machineType = machineType;
    }
    
    public String getMacAddress(){
        return this.macAddress;
    }
    public void setMacAddress(String macAddress){
        this.macAddress = macAddress;
    }
    
    public String getExternalIpAddress(){
        return this.externalIpAddress;
    }
    public void setExternalIpAddress(String externalIpAddress){
        this.externalIpAddress = externalIpAddress;
    }
    
    public String getHostAddress(){
        return this.hostAddress;
    }
    public void setHostAddress(String hostAddress){
        this.hostAddress = hostAddress;
    }
    
    public String getHostName(){
        return this.hostName;
    }
    public void setHostName(String hostName){
        this.hostName = hostName;
    }
    
    public String getOsName(){
        return this.osName;
    }
    public void setOsName(String osName){
        this.osName = osName;
    }
    
    public String getOsArch(){
        return this.osArch;
    }
    public void setOsArch(String osArch){
        this.osArch = osArch;
    }  
    
    public String getOsVersion(){
        return this.osVersion;
    }
    public void setOsVersion(String osVersion){
        this.osVersion = osVersion;
    }
    
    public Integer getOsAvailableProcessors(){
        return this.osAvailableProcessors;
    }
    public void setOsAvailableProcessors(Integer osAvailableProcessors){
        this.osAvailableProcessors = osAvailableProcessors;
    }
    
    
    /**
     * One interface is fetched and used for both the MAC and the host address, so the two describe
     * the same interface. InetAddress.getLocalHost throws UnknownHostException, an IOException,
     * when the local name cannot be resolved.
     */
    public void setNetworkInfo() throws IOException {
    	NetworkInterface ni = SystemInfoUtil.getNetworkInterface();    	
		setMacAddress(SystemInfoUtil.getMacAddress(ni));
		setExternalIpAddress(SystemInfoUtil.getExternalIpAddress());
		setHostAddress(SystemInfoUtil.getIpAddress(ni));
		setHostName(InetAddress.getLocalHost().getHostName());  	
    }
    
    /**
     * Joins the host name and MAC address with "|", skipping null parts: "srv1" and "m" give
     * "srv1|m", "srv1" alone gives "srv1", and both null give "".
     */
    public String getGeneratedMachineKey() {
        
    	StringBuilder generatedMachineKey = new StringBuilder();
		if (getHostName() != null) {
			generatedMachineKey.append(getHostName());
			
		}
		if (getMacAddress() != null) {
			// The separator goes in only when a host name precedes it, so a MAC-only key has no
			// leading "|".
			if (generatedMachineKey.length() > 0) {
				generatedMachineKey.append("|");
			}
			generatedMachineKey.append(getMacAddress());
		}
    	
    	return generatedMachineKey.toString();
    }  
    
	public void setGeneratedMachineKey() {
		setMachineKey(getGeneratedMachineKey());
	}
	
	/**
	 * Plain string concatenation, so a null prefix or suffix becomes the text "null" in the key.
	 */
	public void setGeneratedMachineKey(String prefix, String suffix) {
		setMachineKey(prefix + getGeneratedMachineKey() + suffix);
	}
	
	/**
	 * Needs no network access and can run on its own, as the two-argument constructor's callers
	 * do.
	 */
	public void setOsInfo() {
		setOsName(SystemInfoUtil.getOsName());
		setOsArch(SystemInfoUtil.getOsArch());
		setOsVersion(SystemInfoUtil.getOsVersion());
		setOsAvailableProcessors(SystemInfoUtil.getOsAvailableProcessors());	    	
	}
	
    /**
     * Prints only the network fields; the key, type and OS data are left out.
     */
    public String toString() {
    	return "macAddress=" + macAddress + ", " +
						"externalIpAddress=" + externalIpAddress + ", " +
						"hostAddress=" + hostAddress + ", " +
						"hostName=" + hostName;
    }
	
}
