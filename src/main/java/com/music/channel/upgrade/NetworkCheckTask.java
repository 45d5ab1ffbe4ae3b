package com.music.channel.upgrade;

import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.DiscoveryAndConnection;
import com.music.channel.utils.DisplayUtils;

class NetworkCheckTask implements Runnable {
    final UpgradeHelper owner;
    
    NetworkCheckTask(UpgradeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void run() {
    	RootScreen.getInstance().switchChildUI("2", true);
    	if (DisplayUtils.isWifiNetworkAvailable(owner.context)) {
			SoundConfigScreen.getInstance().switchChildUI("2", true);
			DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
		} else {
			SoundConfigScreen.getInstance().switchChildUI("1", true);
		}
    }
}
