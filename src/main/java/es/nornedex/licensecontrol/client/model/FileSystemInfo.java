/*
 * SystemInfoUtil.getFileSystemInformation builds one of these for each root that java.io.File
 * lists. It passes the three figures straight from that File, and the constructor sets every
 * field.
 */
package es.nornedex.licensecontrol.client.model;

import java.io.Serializable;

/**
 * Space figures of one file system root, in bytes. Gson writes the fields into the stats JSON.
 */
public class FileSystemInfo
	implements Serializable
{
	private static final long serialVersionUID = 5208264618531497265L;
	
	private String path;
	private long totalSpace;
	private long freeSpace;
	private long usableSpace;
	
	
	public FileSystemInfo(String path, long totalSpace, long freeSpace, long usableSpace) {
		super();
		
		this.path = path;
		this.totalSpace = totalSpace;
		this.freeSpace = freeSpace;
		this.usableSpace = usableSpace;
	}
	
}
