/*
 * Acts on the last connected UDN. A null or empty UDN asks MiSoundManager to connect with no UDN.
 * Otherwise it requests the connected device and keeps the UDN for ConnectSuccessRunnable's
 * fallback.
 */
package com.music.channel.wifisetup;

import com.music.channel.MiSoundManager;

class UdnConnectRunnable implements Runnable {
    final LastUdnCallback callback;
    final String udn;

    UdnConnectRunnable(LastUdnCallback callback, String udn)
    {
      this.callback = callback;
      this.udn = udn;
    }

    public void run()
    {
      if ((this.udn == null) || (this.udn.equals(""))) 
      {
        MiSoundManager.getInstance().resetProxy();
        MiSoundManager.getInstance().connectSoundDevice(null, false);
        return;
      }
      MiSoundManager.getInstance().getConnectedSoundDevice(new ConnectedDeviceCallback(this));
    }
  }
