/*
 * Carries what is sent for a license check: the key, the machine description and the statistics.
 * The statistics object is transient, so Java serialization and Gson (which skips transient
 * fields) carry it only through statInfo, the JSON text that setObjStatInfo keeps in step with it.
 */
package es.nornedex.licensecontrol.client.model;

import java.io.Serializable;

public class License
	implements Serializable
{
	private static final long serialVersionUID = 2768217003963395552L;
	
	private String licenseKey;	
	private MachineInfo machineInfo;	
	/**
	 * Kept for local use only; statInfo holds its serialized form.
	 */
	private transient StatInfo objStatInfo;
	private String statInfo;
	
	
	public License(String licenseKey, MachineInfo machineInfo, StatInfo objStatInfo) {
		super();
		
		setLicenseKey(licenseKey);
		setMachineInfo(machineInfo);
		setObjStatInfo(objStatInfo);
	}

	public String getLicenseKey(){
        return this.licenseKey;
    }
    public void setLicenseKey(String licenseKey){
        this.licenseKey = licenseKey;
    }
    
    public MachineInfo getMachineInfo(){
        return this.machineInfo;
    }
    
    public void setMachineInfo(MachineInfo machineInfo){
        this.machineInfo = machineInfo;
    }
    
    public StatInfo getObjStatInfo(){
        return this.objStatInfo;
    }
    
    public void setObjStatInfo(StatInfo objStatInfo){
        this.objStatInfo = objStatInfo;
        // A null stats object is stored as "" rather than null, so the JSON sent always has a
        // statInfo string.
        this.statInfo = ((this.objStatInfo == null)? "": this.objStatInfo.toJsonString());      
    }

    public String toString() {
    	return "licenseKey=" + licenseKey + ", " +
						"machineInfo=" + machineInfo + ", " +
						"objStatInfo=" + objStatInfo + ", " +
						"statInfo=" + statInfo;
    }
}
