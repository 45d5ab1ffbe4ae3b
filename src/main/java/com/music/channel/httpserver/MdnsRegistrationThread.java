/*
 * Publishes the HTTP server on the local network as an _http._tcp service. It runs on its own
 * thread and stores what it creates in the owning HttpServerManager's fields. When SDK_INT is
 * above zero, it binds JmDNS to the connected Wi-Fi address and registers a service with a
 * property map. Otherwise it registers through Android's NsdManager with an
 * NsdRegistrationListener. IOExceptions are printed, and the thread ends without retrying.
 */
package com.music.channel.httpserver;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import com.music.channel.AppConfig;
import com.music.channel.utils.DisplayUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

class MdnsRegistrationThread extends Thread {

	final HttpServerManager server;
    
    MdnsRegistrationThread(HttpServerManager server) {
        super();
        this.server = server;
    }
	
	@Override
	public void run() {
		
	   	if(android.os.Build.VERSION.SDK_INT > 0){
	    		
	    		// Does nothing when a JmDNS instance already exists, so a repeated start does not
	    		// publish again.
	    		if(server.jmDNS == null)
	    		{
	    			try {
	    				
	    				String connectedWifiIP = DisplayUtils.getConnectedWifiIP(server.context);
	    				// Without a Wi-Fi address, no JmDNS is created and the registration block
	    				// below is skipped.
	    				if(connectedWifiIP != null){
	    					server.jmDNS = JmDNS.create(InetAddress.getByName(connectedWifiIP),AppConfig.MDNS_SERVER_DOMAIN_NAME);
		    			}
	    			} catch (IOException e) {
						e.printStackTrace();
					}
	    		
	    		if(server.jmDNS != null)
	    		{
	    			server.jmDNS.registerServiceType("_http._tcp.local");
	    			// The same name is reused as the DvNm property.
	    			String serviceName = "airmedia ON "+AppConfig.MDNS_SERVER_DOMAIN_NAME;
	    			HashMap<String, String> serviceProperties = new HashMap<String, String>();
	    			serviceProperties.put("DvTy", "airmedia");
		    		serviceProperties.put("DvNm", serviceName);
		    		serviceProperties.put("HostName", AppConfig.MDNS_SERVER_DOMAIN_NAME+".local");
		    		serviceProperties.put("prov", "1");
	    			
	    			// Weight and priority are both 0, and the port is the listener's default port;
	    			// the map supplies the service's text properties.
	    			server.serviceInfo = ServiceInfo.create("_http._tcp.local", serviceName, HttpServerConfig.DEFAULT_HTTP_PORT, 0, 0, serviceProperties);
	    			try {
	    				server.jmDNS.registerService(server.serviceInfo);
	    			} catch (IOException e) {
						e.printStackTrace();
					}
			   	    Log.i("HttpServer","==================================registerService   1");
	    		}
	    		}
	    		
	    	}else{
	    		
	    		 NsdServiceInfo serviceInfo = new NsdServiceInfo();    
	    		 serviceInfo.setServiceName(AppConfig.MDNS_SERVER_DOMAIN_NAME);    
	    		 serviceInfo.setServiceType("_http._tcp.local");    
	    		 serviceInfo.setPort(HttpServerConfig.DEFAULT_HTTP_PORT);    
	    		 // Kept on the manager so stopDiscovery can hand the same listener to
	    		 // unregisterService.
	    		 server.registrationListener = new NsdRegistrationListener(this);
	    		 
	    		 NsdManager manager = (NsdManager) server.context.getSystemService(Context.NSD_SERVICE);    
	    		 manager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, server.registrationListener);
	    		 
	    		 Log.i("HttpServer","==================================registerService   2");
	    	}
	}
	
}
