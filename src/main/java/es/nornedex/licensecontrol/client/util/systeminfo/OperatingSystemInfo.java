/*
 * A bean holding operating system and process metrics, bound to XML by JAXB through its getters
 * and setters under the root element "OperatingSystemInfo". It is also Serializable. Every metric
 * uses a wrapper type, so a value that was never set stays null instead of reading as zero. JAXB
 * leaves null properties out of the XML it writes, since none of the elements is marked nillable.
 */
package es.nornedex.licensecontrol.client.util.systeminfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * PROPERTY access binds each getter/setter pair, not the fields. Renaming a getter or dropping its
 * setter therefore changes or breaks the XML mapping.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement(name = "OperatingSystemInfo")
public class OperatingSystemInfo 
	implements Serializable
{
	private static final long serialVersionUID = -8126485188965186149L;
	
	private String name;
	private String arch;
	private String version;
	private Integer availableProcessors;
	private Double systemLoadAverage;
	/**
	 * The field and element name use a lowercase "v", while the accessors use "Virtual". The
	 * XmlElement name on the getter decides what appears in the XML.
	 */
	private Long committedvirtualMemorySize;
	private Long totalSwapSpaceSize;
	private Long freeSwapSpaceSize;
	private Long processCpuTime;
	private Long freePhysicalMemorySize;
	private Long totalPhysicalMemorySize;
	private Long openFileDescriptorCount;
	private Long maxFileDescriptorCount;
	private Double systemCpuLoad;
	private Double processCpuLoad;
	
	
	/**
	 * JAXB needs this public no-argument constructor to create instances when reading XML.
	 */
	public OperatingSystemInfo() {
		super();
	}
	
	/**
	 * The XmlElement names repeat the property names, so the XML element names stay fixed even if
	 * the accessors are renamed.
	 */
	@XmlElement(name = "name")
	public String getName() {
		return name;
	}
	/**
	 * JAXB calls the setters when reading XML, so each annotated getter needs its matching setter.
	 */
	public void setName(String name){
		this.name = name;
	}
	
	@XmlElement(name = "arch")
	public String getArch() {
		return arch;
	}
	public void setArch(String arch){
		this.arch = arch;
	}
	
	@XmlElement(name = "version")
	public String getVersion() {
		return version;
	}
	public void setVersion(String version){
		this.version = version;
	}
	
	@XmlElement(name = "availableProcessors")
	public Integer getAvailableProcessors() {
		return availableProcessors;
	}
	public void setAvailableProcessors(Integer availableProcessors){
		this.availableProcessors = availableProcessors;
	}
	
	@XmlElement(name = "systemLoadAverage")
	public Double getSystemLoadAverage() {
		return systemLoadAverage;
	}
	public void setSystemLoadAverage(Double systemLoadAverage){
		this.systemLoadAverage = systemLoadAverage;
	}
	
	/**
	 * The element keeps the lowercase "v" spelling, so readers of this XML must use
	 * "committedvirtualMemorySize".
	 */
	@XmlElement(name = "committedvirtualMemorySize")
	public Long getCommittedVirtualMemorySize() {
		return committedvirtualMemorySize;
	}
	public void setCommittedVirtualMemorySize(Long committedvirtualMemorySize){
		this.committedvirtualMemorySize = committedvirtualMemorySize;
	}
	
	@XmlElement(name = "totalSwapSpaceSize")
	public Long getTotalSwapSpaceSize() {
		return totalSwapSpaceSize;
	}
	public void setTotalSwapSpaceSize(Long totalSwapSpaceSize){
		this.totalSwapSpaceSize = totalSwapSpaceSize;
	}
	
	@XmlElement(name = "freeSwapSpaceSize")
	public Long getFreeSwapSpaceSize() {
		return freeSwapSpaceSize;
	}
	public void setFreeSwapSpaceSize(Long freeSwapSpaceSize){
		this.freeSwapSpaceSize = freeSwapSpaceSize;
	}
	
	@XmlElement(name = "processCpuTime")
	public Long getProcessCpuTime() {
		return processCpuTime;
	}
	public void setProcessCpuTime(Long processCpuTime){
		this.processCpuTime = processCpuTime;
	}
	
	@XmlElement(name = "freePhysicalMemorySize")
	public Long getFreePhysicalMemorySize() {
		return freePhysicalMemorySize;
	}
	public void setFreePhysicalMemorySize(Long freePhysicalMemorySize){
		this.freePhysicalMemorySize = freePhysicalMemorySize;
	}
	
	@XmlElement(name = "totalPhysicalMemorySize")
	public Long getTotalPhysicalMemorySize() {
		return totalPhysicalMemorySize;
	}
	public void setTotalPhysicalMemorySize(Long totalPhysicalMemorySize){
		this.totalPhysicalMemorySize = totalPhysicalMemorySize;
	}
	
	@XmlElement(name = "openFileDescriptorCount")
	public Long getOpenFileDescriptorCount() {
		return openFileDescriptorCount;
	}
	public void setOpenFileDescriptorCount(Long openFileDescriptorCount){
		this.openFileDescriptorCount = openFileDescriptorCount;
	}
	
	@XmlElement(name = "maxFileDescriptorCount")
	public Long getMaxFileDescriptorCount() {
		return maxFileDescriptorCount;
	}
	public void setMaxFileDescriptorCount(Long maxFileDescriptorCount){
		this.maxFileDescriptorCount = maxFileDescriptorCount;
	}
	
	@XmlElement(name = "systemCpuLoad")
	public Double getSystemCpuLoad() {
		return systemCpuLoad;
	}
	public void setSystemCpuLoad(Double systemCpuLoad){
		this.systemCpuLoad = systemCpuLoad;
	}
	
	@XmlElement(name = "processCpuLoad")
	public Double getProcessCpuLoad() {
		return processCpuLoad;
	}
	public void setProcessCpuLoad(Double processCpuLoad){
		this.processCpuLoad = processCpuLoad;
	}
	
    /**
     * A field that is not set prints "null".
     */
    public String toString() {
    	// Lists every field in declaration order, separated by ", " with no trailing separator,
    	// for use in logs.
    	return "name=" + name + ", " +
						"arch=" + arch + ", " +
						"version=" + version + ", " +
						"availableProcessors=" + availableProcessors + ", " +
						"systemLoadAverage=" + systemLoadAverage + ", " +
						"committedvirtualMemorySize=" + committedvirtualMemorySize + ", " +
						"totalSwapSpaceSize=" + totalSwapSpaceSize + ", " +
						"freeSwapSpaceSize=" + freeSwapSpaceSize + ", " +
						"processCpuTime=" + processCpuTime + ", " +
						"freePhysicalMemorySize=" + freePhysicalMemorySize + ", " +
						"totalPhysicalMemorySize=" + totalPhysicalMemorySize + ", " +
						"openFileDescriptorCount=" + openFileDescriptorCount + ", " +
						"maxFileDescriptorCount=" + maxFileDescriptorCount + ", " +
						"systemCpuLoad=" + systemCpuLoad + ", " +
						"processCpuLoad=" + processCpuLoad;
    }
	
}
