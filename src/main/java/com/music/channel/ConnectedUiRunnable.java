/*
 * Runs on the UI thread once the service connects. It shows the sound-configuration screen of the
 * root screen, then picks that screen's child by Wi-Fi state, and starts device discovery only
 * when Wi-Fi is available.
 */
package com.music.channel;

import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.DiscoveryAndConnection;
import com.music.channel.utils.DisplayUtils;

class ConnectedUiRunnable implements Runnable
{
	final ServiceConnectionListener listener;

	ConnectedUiRunnable(ServiceConnectionListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, true);
		if(DisplayUtils.isWifiNetworkAvailable(listener.activity))
		{
			SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true);
			DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
		}
		else
		{
			// Without Wi-Fi no discovery starts; only the no-Wi-Fi child is shown.
			SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, true);
		}
	}
}
