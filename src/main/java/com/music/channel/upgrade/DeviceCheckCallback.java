/*
 * Handles the connected-device reply for one update check, identified by the check's start time. A
 * sound device leads on to a hardware version query, and anything else schedules a no-update task
 * after 2 s.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.SoundDevice;

class DeviceCheckCallback implements MiSoundManager.DataCallback {
	final UpgradeHelper owner;
	final long requestId;
	final UpgradeHelper.UpgradeListener listener;
	final boolean autoCheck;

	DeviceCheckCallback(UpgradeHelper owner, long requestId, UpgradeHelper.UpgradeListener listener, boolean showTips) {
		this.owner = owner;
		this.requestId = requestId;
		this.listener = listener;
		this.autoCheck = showTips;
	}

	@Override
	public void onCallback(AidlMessage message) {
		SoundDevice device = (SoundDevice)message;
		
		// Replies from any check other than the newest one, whose stamp is kept in lastCheckTime,
		// are ignored.
		if(requestId == owner.lastCheckTime){			
			if(device == null || !"sound".equals(device.type)){
				
				UpgradeHelper.getInstance().runDelayed(new SoftwareNoUpdateTask(this), 2000);
				
			}else{
				MiSoundManager.getInstance().getBothHardwareVersion(new HardwareVersionCallback(this));
			}
		}
	}
};
