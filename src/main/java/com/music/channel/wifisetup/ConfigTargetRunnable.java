/*
 * Runs after a device has answered the config multicast: it stops the pending config timeout and
 * then starts discovery and connection to the UDN carried in that answer.
 */
package com.music.channel.wifisetup;

import android.util.Log;

import java.io.UnsupportedEncodingException;

class ConfigTargetRunnable implements Runnable {
  final MulticastListenerRunnable listener;
  final String udn;

  ConfigTargetRunnable(MulticastListenerRunnable listener, String udn)
  {
    this.listener = listener;
    this.udn = udn;
  }

  public void run()
  {
    // Message code 2 is the 60,000 ms timeout posted by startWifiConfig; removing it first keeps
    // ConfigTimeoutHandler from showing the not-found page while the connection runs.
    this.listener.owner.timeoutHandler.removeMessages(2);
    if(this.udn != null)
    {
      try
      {
    	this.listener.owner.targetUdn = new String(this.udn.getBytes(),"utf-8");
        Log.i(DiscoveryAndConnection.TAG, "DiscoveryAndConnection:  Config Device Wifi ====================start search Service");
        this.listener.owner.discoveryAndConnectSound(listener.owner.targetUdn);
      }
      catch (UnsupportedEncodingException e)
      {
        e.printStackTrace();
      }
    }
  }
}
