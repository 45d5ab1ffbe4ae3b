package com.music.channel.wifisetup;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class ConnectedDeviceCallback implements MiSoundManager.DataCallback {
    final UdnConnectRunnable udnConnector;

    ConnectedDeviceCallback(UdnConnectRunnable paramUdnConnectRunnable)
    {
      this.udnConnector = paramUdnConnectRunnable;
    }

    public void onCallback(AidlMessage paramAidlMessage)
    {
      RootScreen.getInstance().run(new ConnectSuccessRunnable(this, paramAidlMessage));
    }
  }
