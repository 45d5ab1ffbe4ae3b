/*
 * Moves the root screen to the sound configuration page, then picks its child page by Wi-Fi state.
 * With Wi-Fi it opens the discovery page and starts searching for and connecting to the sound
 * device. Without Wi-Fi it shows the no-network page.
 */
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
    	RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, true);
    	if (DisplayUtils.isWifiNetworkAvailable(owner.context)) {
			SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true);
			DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
		} else {
			SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, true);
		}
    }
}
