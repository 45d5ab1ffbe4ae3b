/*
 * Receives the device's delay-to-stop answer. It hides the progress bar shown by
 * requestDelayToStop and hands the string to DelayQueryResultTask through the menu's run.
 */
package com.music.channel.menu;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class DelayQueryCallback implements MiSoundManager.StringCallback {
	final DelayCloseMenu menu;
	
	DelayQueryCallback(DelayCloseMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onCallback(String delayedTime) {
		RootScreen.getInstance().hideProgressBar();
		
		DelayCloseMenu.getInstance().run(new DelayQueryResultTask(this, delayedTime));
	}
}
