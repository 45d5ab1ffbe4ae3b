/*
 * Refreshes the UI when the activity resumes. It forwards onResume to the root and menu screens
 * when they are shown, then chooses an action from the Wi-Fi state and from which
 * sound-configuration child is visible.
 */
package com.music.channel;

import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.DiscoveryAndConnection;
import com.music.channel.wifisetup.NoWifiUI;
import com.music.channel.wifisetup.WifiPasswordUI;
import com.music.channel.utils.DisplayUtils;

class ResumeUiRunnable implements Runnable
{
	final MiSoundActivity activity;

	ResumeUiRunnable(MiSoundActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (RootScreen.getInstance().isShowing())
		{
			RootScreen.getInstance().dispatchOnResume();
		}
		if (MenuScreen.getInstance().isShowing())
		{
			MenuScreen.getInstance().dispatchOnResume();
		}
		// With Wi-Fi, inside the config screen the password child refreshes its Wi-Fi info, and
		// the discovery or no-Wi-Fi child restarts discovery. Any other child gets nothing.
		// Outside the config screen, the last connected device UDN is requested, and
		// ConnectCallbackHandler handles the answer.
		if (DisplayUtils.isWifiNetworkAvailable(this.activity))
		{
			if (SoundConfigScreen.getInstance().isShowing())
			{
				if (WifiPasswordUI.getInstance().isShowing()) {
					WifiPasswordUI.getInstance().updateWifiInfo();
					return;
				}
				if (DiscoveryAndConnection.getInstance().isShowing())
				{
					DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
					return;
				}
				if (NoWifiUI.getInstance().isShowing())
				{
					DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
					return;
				}
			}
			else
			{
				MiSoundManager.getInstance().getLastConnectedSoundDeviceUdn(new ConnectCallbackHandler(this));
			}
			return;
		}
		// Without Wi-Fi the password child still refreshes; any other config child is replaced by
		// the no-Wi-Fi child, and a hidden config screen is shown first.
		if (SoundConfigScreen.getInstance().isShowing())
		{
			if (WifiPasswordUI.getInstance().isShowing()) {
				WifiPasswordUI.getInstance().updateWifiInfo();
				return;
			}
			SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, true);
			return;
		}
		RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, true);
		SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, true);
    }
}
