/*
 * Callback for NsdManager service registration that only logs each outcome, adding the error code
 * on failures; the owner reference is stored but not read here.
 */
package com.music.channel.httpserver;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

class NsdRegistrationListener implements NsdManager.RegistrationListener {

	final MdnsRegistrationThread owner;
	NsdRegistrationListener(MdnsRegistrationThread owner){
		this.owner = owner;
	}
	
	@Override
	public void onRegistrationFailed(NsdServiceInfo arg0, int arg1) {
		 Log.i("HttpServer","===============================Service Failed,error="+arg1);
	}

	@Override
	public void onServiceRegistered(NsdServiceInfo arg0) {
		 Log.i("HttpServer","===============================Service Registered");
	}

	@Override
	public void onServiceUnregistered(NsdServiceInfo arg0) {
		Log.i("HttpServer","===============================Service Unregistered");
	}

	@Override
	public void onUnregistrationFailed(NsdServiceInfo arg0, int arg1) {
		 Log.i("HttpServer","===============================Unregistration Failed,error="+arg1);
	}   
  
	
 
}
