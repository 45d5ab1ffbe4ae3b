/*
 * Message handler that runs the upgrade page's timed loops, one message code each: device search
 * every 5 s while the page shows, upgrade-status polling, the retry-count reset and the reboot
 * notice. Each case that reposts first removes pending copies of its own code.
 */
package com.music.channel.upgrade;

import android.os.Handler;
import android.os.Message;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class UpgradeHandler extends Handler {
	final UpgradeHelper upgradeHelper;
	/**
	 * lastState and count are read and written by StateUpdateRunnable to drop repeated states and
	 * to count missed polls.
	 */
	String lastState = null;
	int count = 0;
	
	UpgradeHandler(UpgradeHelper helper) {
		super();
		this.upgradeHelper = helper;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case UpgradeHelper.MSG_CONNECT_INTERVAL:{
			upgradeHelper.handler.removeMessages(UpgradeHelper.MSG_CONNECT_INTERVAL);
			if (upgradeHelper.isShowing()) {
				MiSoundManager.getInstance().refreshSearchUpnpDevice();
				upgradeHelper.handler.sendEmptyMessageDelayed(UpgradeHelper.MSG_CONNECT_INTERVAL, 5000);
			}
			break;
		}
		case UpgradeHelper.MSG_UPGRADE_PROGRESS_INTERVAL:{
			upgradeHelper.handler.removeMessages(UpgradeHelper.MSG_UPGRADE_PROGRESS_INTERVAL);
			// The 5 s fallback is queued before the query, so polling goes on even if no reply
			// comes; a reply replaces it with a 1 s poll.
			upgradeHelper.handler.sendEmptyMessageDelayed(UpgradeHelper.MSG_UPGRADE_PROGRESS_INTERVAL, 5000);
			MiSoundManager.getInstance().getUpgradeStateAndProgress(new DeviceStateCallback(this));
			break;
		}
		case UpgradeHelper.MSG_RETRY_KEY_VALID:{
			upgradeHelper.retryCount = 0;
			break;
		}
		case UpgradeHelper.MSG_UPGRADE_SOUNDDEVICE:{
			upgradeHelper.handler.removeMessages(UpgradeHelper.MSG_UPGRADE_SOUNDDEVICE);
			ViewFinder.$(upgradeHelper.rootView, R.id.upgrade_state_message).setText(upgradeHelper.context.getString(R.string.sound_device_reboot_please_wait));
			upgradeHelper.handler.sendEmptyMessageDelayed(UpgradeHelper.MSG_CONNECT_INTERVAL, 5000);
			break;
		}
		default:
			break;
		}
	}
};
