/*
 * Runs a manual license check: it builds machine data and statistics from the local system, wraps
 * them in a License and prints what checkLicense returns. Without the licensecontrol.api.url
 * property set, the printed result is false.
 */
package es.nornedex.licensecontrol.client.test;

import es.nornedex.licensecontrol.client.LicenseControlClientIntegration;
import es.nornedex.licensecontrol.client.model.License;
import es.nornedex.licensecontrol.client.model.MachineInfo;
import es.nornedex.licensecontrol.client.model.StatInfo;

public class Tester {
	
	public static void main(String[] args) {
		try {
			// The key is given here, so it is not generated, and network and OS data must be
			// loaded explicitly.
			MachineInfo mi = new MachineInfo("m1", "dev");
			mi.setNetworkInfo();
			mi.setOsInfo();
			
			StatInfo si = new StatInfo("environment", "Palco4", "EUR","Testing-External-promo-codes-API", false);
			si.addStats();						
		    	        
	        License license = new License("2", mi, si);
	        
	        boolean ret = LicenseControlClientIntegration.checkLicense(license);
	        
	        System.out.println("End calling API. Result="+ret);
	        
		} catch (Exception ex) {
			System.err.println(ex.getMessage());
		}			
		
     }
	
}
