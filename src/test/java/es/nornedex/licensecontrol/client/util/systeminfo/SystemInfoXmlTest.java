/*
 * Round-trips OperatingSystemInfo and RuntimeInfo through JAXB XML and compares their toString
 * before and after. Any property whose XML element does not map back to the same property shows up
 * as a difference.
 */
package es.nornedex.licensecontrol.client.util.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class SystemInfoXmlTest {
	
	private static Object roundTrip(Object bean) throws Exception {
		// The context is built for the bean's own class, and unmarshalling returns a new instance
		// rather than the one passed in.
		JAXBContext context = JAXBContext.newInstance(bean.getClass());
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(bean, xml);
		return context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
	}
	
	@Test
	public void beansComeBackFromXml() throws Exception {
		OperatingSystemInfo os = new OperatingSystemInfo();
		os.setName("Linux");
		os.setArch("amd64");
		os.setVersion("6.1");
		// Each property gets a distinct value, so a value that lands in the wrong property after
		// the trip changes the string.
		os.setAvailableProcessors(2);
		os.setSystemLoadAverage(0.5);
		os.setCommittedVirtualMemorySize(5L);
		os.setTotalSwapSpaceSize(6L);
		os.setFreeSwapSpaceSize(7L);
		os.setProcessCpuTime(8L);
		os.setFreePhysicalMemorySize(9L);
		os.setTotalPhysicalMemorySize(10L);
		os.setOpenFileDescriptorCount(11L);
		os.setMaxFileDescriptorCount(12L);
		// 0.25 and 0.125 are exact in binary, so their text survives the trip unchanged.
		os.setSystemCpuLoad(0.25);
		os.setProcessCpuLoad(0.125);
		assertEquals(os.toString(), roundTrip(os).toString());
		
		RuntimeInfo rt = new RuntimeInfo();
		rt.setUptime(1L);
		rt.setLoadedClassCount(2);
		rt.setTotalLoadedClassCount(3L);
		rt.setUnloadedClassCount(4L);
		rt.setAvailableProcessors(5);
		rt.setFreeMemory(6L);
		rt.setMaxMemory(7L);
		rt.setTotalMemory(8L);
		assertEquals(rt.toString(), roundTrip(rt).toString());
	}
	
	@Test
	public void unsetMetricsPrintAsNull() throws Exception {
		OperatingSystemInfo os = new OperatingSystemInfo();
		os.setName("Linux");
		assertEquals(os.toString(), roundTrip(os).toString());
		// Unset properties stay null and print as "null". Their missing elements also come back as
		// null.
		assertTrue(os.toString().contains("availableProcessors=null"));
	}
	
}
