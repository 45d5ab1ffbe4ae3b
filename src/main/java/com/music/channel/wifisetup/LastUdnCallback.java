/*
 * Receives the last connected device's UDN from MiSoundManager and passes it to RootScreen.run
 * inside a UdnConnectRunnable.
 */
package com.music.channel.wifisetup;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class LastUdnCallback implements MiSoundManager.StringCallback {
    final DiscoveryAndConnection owner;

    LastUdnCallback(DiscoveryAndConnection owner)
    {
      this.owner = owner;
    }

    public void onCallback(String udn)
    {
    	RootScreen.getInstance().run(new UdnConnectRunnable(this, udn));
    }
  }
