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
		// The root child switch always happens. The config child then depends on Wi-Fi.
		RootScreen.getInstance().switchChildUI("2", true);
		// With Wi-Fi, config child "2" is shown and discovery starts. Without Wi-Fi, child "1" is
		// shown.
		if(DisplayUtils.isWifiNetworkAvailable(listener.activity))
		{
			SoundConfigScreen.getInstance().switchChildUI("2", true);
			DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
		}
		else
		{
			SoundConfigScreen.getInstance().switchChildUI("1", true);
		}
	}
}
