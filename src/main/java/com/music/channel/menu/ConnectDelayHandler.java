/*
 * Drives the two repeating timers of the delay-connect menu. Message 1 counts down to the menu's
 * deadline once a second and updates the progress line and seconds label. Message 2 asks the sound
 * manager to refresh its UPnP device search every five seconds. When the countdown passes zero,
 * the menu enables the connect button if connectable is set. Otherwise it hides the menu and moves
 * to the sound config screen, showing the Wi-Fi password page or the no-network page.
 */
package com.music.channel.menu;

import android.os.Handler;
import android.os.Message;

import com.music.channel.R;
import com.music.channel.MiSoundManager;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.WifiPasswordUI;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.ViewFinder;

class ConnectDelayHandler extends Handler {
	final ConnectDelayMenu menu;
	
	ConnectDelayHandler(ConnectDelayMenu menu) {
		super();
		this.menu = menu;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch(msg.what) {
		case 1:
		{
			// Pending copies are dropped first, so only one tick chain runs even when onShow or
			// onResume has also queued one.
			menu.handler.removeMessages(1);
			
			// The cast applies to the millisecond difference before the division, so 59400 ms left
			// gives 59 seconds.
			int time = (int)(menu.deadline - System.currentTimeMillis()) / 1000;
			
			// At exactly zero the label shows 0 and one more tick is posted. That tick sees a
			// negative count and takes the else branch, which posts nothing, so the chain stops.
			if(time >= 0) {
				if(menu.progressLine != null) {
					menu.progressLine.setProgress(time);
				}
				
				ViewFinder.$(menu.container, R.id.progress_bar_percent).
					setText(time + menu.context.getString(R.string.second));
				
				menu.handler.sendEmptyMessageDelayed(
					1, 
					1000L);
			} else {
				if(menu.connectable) {
					/// 启用 btn_connect 按钮.
					ViewFinder.$(menu.container, R.id.btn_connect).setEnabled(true);
				} else {
					MenuScreen.getInstance().hideMenuLayer();
					RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, true);
					
					if(DisplayUtils.isWifiNetworkAvailable(menu.context)) {
						// Switch to SoundConfigScreen first.
						SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_INPUT_WIFI_PASSWORD, true);
						
						WifiPasswordUI.getInstance()
							.setBackTarget(
								WifiPasswordUI.BackTarget.BACK_TO_DISCOVERY_AND_CONNECTION);
					} else {
						// Switch to SoundConfigScreen for connect2network first.
						SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, true);
					}
				}
			}
			
			break;
		}
		case 2:
		{
			menu.handler.removeMessages(2);
			
			MiSoundManager.getInstance().refreshSearchUpnpDevice();
			
			// Rescheduling itself keeps the refresh repeating until onHide removes message 2.
			menu.handler.sendEmptyMessageDelayed(
				2, 
				5000L);
			
			break;
		}
		}
	}
}
