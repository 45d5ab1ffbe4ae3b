/*
 * Background loop of a config session: while configInProgress holds, it passes the chosen
 * network's SSID, the password and the phone's Wi-Fi IP address to Cooee.send.
 */
package com.music.channel.wifisetup;

import android.util.Log;

import com.broadcom.cooee.Cooee;
import com.music.channel.utils.DisplayUtils;

class CooeeSenderRunnable implements Runnable {
    final DiscoveryAndConnection owner;

    CooeeSenderRunnable(DiscoveryAndConnection owner)
    {
      this.owner = owner;
    }

    public void run()
    {
      while (DiscoveryAndConnection.configInProgress)
      {
        if (this.owner.targetWifi != null) {
          Cooee.send(this.owner.targetWifi.ssid, this.owner.password, DisplayUtils.getConnectedWifiIpAddress(this.owner.context));
        }
        try
        {
          // The 250 ms pause gives about four sends a second. The loop stops only when a device
          // answer, the timeout or onHide clears configInProgress.
          Thread.sleep(250L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        Log.i(DiscoveryAndConnection.TAG, "Cooee.send:  *******************************************************");
      }
    }
  }
