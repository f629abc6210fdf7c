/*
 * A bean holding JVM runtime figures: uptime, class-loading counts, processor count and memory
 * sizes. JAXB binds it to XML through its getters and setters under the root element
 * "RuntimeInfo", and it is also Serializable. Every figure uses a wrapper type, so an unset value
 * stays null and is left out of the XML JAXB writes.
 */
package es.nornedex.licensecontrol.client.util.systeminfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * PROPERTY access binds getter/setter pairs rather than fields, so the accessors define the
 * mapping.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement(name = "RuntimeInfo")
public class RuntimeInfo 
	implements Serializable
{
	private static final long serialVersionUID = -3092754174911496349L;
	
	private Long uptime;
	/**
	 * Integer here but Long for the total and unloaded counts, so the types of the three class
	 * counts differ.
	 */
	private Integer loadedClassCount;
	private Long totalLoadedClassCount;
	private Long unloadedClassCount;
	private Integer availableProcessors;
	private Long freeMemory;
	private Long maxMemory;
	private Long totalMemory;
	
	
	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public RuntimeInfo() {
		super();
	}	
	
	/**
	 * Each XmlElement name equals its property name, which keeps the XML element names fixed if
	 * the accessors are renamed.
	 */
	@XmlElement(name = "uptime")
	public Long getUptime() {
		return uptime;
	}
	/**
	 * Setters are what JAXB calls when reading XML, so every annotated getter keeps a matching
	 * setter.
	 */
	public void setUptime(Long uptime){
		this.uptime = uptime;
	}
	
	@XmlElement(name = "loadedClassCount")
	public Integer getLoadedClassCount() {
		return loadedClassCount;
	}
	public void setLoadedClassCount(Integer loadedClassCount){
		this.loadedClassCount = loadedClassCount;
	}
	
	@XmlElement(name = "totalLoadedClassCount")
	public Long getTotalLoadedClassCount() {
		return totalLoadedClassCount;
	}
	public void setTotalLoadedClassCount(Long totalLoadedClassCount){
		this.totalLoadedClassCount = totalLoadedClassCount;
	}
	
	@XmlElement(name = "unloadedClassCount")
	public Long getUnloadedClassCount() {
		return unloadedClassCount;
	}
	public void setUnloadedClassCount(Long unloadedClassCount){
		this.unloadedClassCount = unloadedClassCount;
	}
	
	@XmlElement(name = "availableProcessors")
	public Integer getAvailableProcessors() {
		return availableProcessors;
	}
	public void setAvailableProcessors(Integer availableProcessors){
		this.availableProcessors = availableProcessors;
	}
	
	@XmlElement(name = "freeMemory")
	public Long getFreeMemory() {
		return freeMemory;
	}
	public void setFreeMemory(Long freeMemory){
		this.freeMemory = freeMemory;
	}
	
	@XmlElement(name = "maxMemory")
	public Long getMaxMemory() {
		return maxMemory;
	}
	public void setMaxMemory(Long maxMemory){
		this.maxMemory = maxMemory;
	}
	
	@XmlElement(name = "totalMemory")
	public Long getTotalMemory() {
		return totalMemory;
	}
	public void setTotalMemory(Long totalMemory){
		this.totalMemory = totalMemory;
	}
	
    /**
     * A field that is not set prints "null".
     */
    public String toString() {
    	// Lists every field in declaration order, separated by ", " with no trailing separator,
    	// for use in logs.
    	return "uptime=" + uptime + ", " + 
						"loadedClassCount=" + loadedClassCount + ", " + 
						"totalLoadedClassCount=" + totalLoadedClassCount + ", " + 
						"unloadedClassCount=" + unloadedClassCount + ", " + 
						"availableProcessors=" + availableProcessors + ", " + 
						"freeMemory=" + freeMemory + ", " + 
						"maxMemory=" + maxMemory + ", " + 
						"totalMemory=" + totalMemory;
    }
	
}
