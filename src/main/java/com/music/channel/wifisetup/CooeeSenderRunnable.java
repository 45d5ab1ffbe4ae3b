package com.music.channel.wifisetup;

import android.util.Log;

import com.broadcom.cooee.Cooee;
import com.music.channel.utils.DisplayUtils;

class CooeeSenderRunnable implements Runnable {
    final DiscoveryAndConnection owner;

    CooeeSenderRunnable(DiscoveryAndConnection paramDiscoveryAndConnection)
    {
      this.owner = paramDiscoveryAndConnection;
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
          Thread.sleep(250L);
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
        Log.i(DiscoveryAndConnection.TAG, "Cooee.send:  *******************************************************");
      }
    }
  }
