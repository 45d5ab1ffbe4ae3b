package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.DiscoveryAndConnection;
import com.music.channel.utils.DisplayUtils;

/**
 * Closes the menu and returns to sound configuration: device discovery when Wi-Fi is available,
 * network setup otherwise.
 */
class ConnectionLostRetryClickListener implements View.OnClickListener {
	final ConnectionLostMenu menu;
	
	private long lastClickTime;
	
	ConnectionLostRetryClickListener(ConnectionLostMenu menu) {
		this.menu = menu;
		lastClickTime = 0;
	}
	
	@Override
	public void onClick(View v) {
		long now = System.currentTimeMillis();
		
		// Ignore repeated clicks within one second.
		if(now - lastClickTime < 1000L) {
			// The time is updated on ignored clicks too, so tapping faster than once a second
			// keeps being ignored.
			lastClickTime = now;
			return;
		}
		
		lastClickTime = now;
		
		MenuScreen.getInstance().hideMenuLayer();
		RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, true);
		
		if(DisplayUtils.isWifiNetworkAvailable(menu.context)) {
			// Switch to SoundConfigScreen first.
			SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true);
			
			// Then start the discovery and connection to the sound device.
			DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
		} else {
			// Switch to SoundConfigScreen for connect2network first.
			SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, true);
		}
	}
}
