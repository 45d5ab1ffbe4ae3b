/*
 * Receives the connected device from MiSoundManager and passes it to RootScreen.run inside a
 * ConnectSuccessRunnable, which reaches the stored UDN through this object.
 */
package com.music.channel.wifisetup;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class ConnectedDeviceCallback implements MiSoundManager.DataCallback {
    final UdnConnectRunnable udnConnector;

    ConnectedDeviceCallback(UdnConnectRunnable udnConnector)
    {
      this.udnConnector = udnConnector;
    }

    public void onCallback(AidlMessage message)
    {
      RootScreen.getInstance().run(new ConnectSuccessRunnable(this, message));
    }
  }
