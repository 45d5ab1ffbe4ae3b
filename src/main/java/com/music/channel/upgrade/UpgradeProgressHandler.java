/*
 * Runs two self-rescheduling polls for UpgradeProgressUI: message 2 refreshes the UPnP device
 * search every 5 seconds, and message 1 queries upgrade state and progress every 2 seconds. Each
 * case removes its pending message before posting again, so the loops never pile up.
 */
package com.music.channel.upgrade;

import android.os.Handler;
import android.os.Message;

import com.music.channel.MiSoundManager;

class UpgradeProgressHandler extends Handler{

	/**
	 * Last state forwarded to the page; UpgradeProgressUpdateTask compares each new state with it.
	 */
	String				lastState	= null;
	final UpgradeProgressUI	owner;

	UpgradeProgressHandler(UpgradeProgressUI owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			return;
		case 2:
			this.owner.uiHandler.removeMessages(2);
			MiSoundManager.getInstance().refreshSearchUpnpDevice();
			this.owner.uiHandler.sendEmptyMessageDelayed(2, 5000L);
			return;
		case 1:
			this.owner.uiHandler.removeMessages(1);
			MiSoundManager.getInstance().getUpgradeStateAndProgress(new UpgradeStateCallback(this));
			this.owner.uiHandler.sendEmptyMessageDelayed(1, 2000L);
		}

	}
}
