/*
 * Applies one upgrade-status poll result to the page and schedules the next poll one second later.
 * A null result counts as a miss, and two misses in a row stop polling and start device
 * reconnection.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class StateUpdateRunnable implements Runnable {
	final DeviceStateCallback callback;
	final String state;

	StateUpdateRunnable(DeviceStateCallback callback, String state) {
		this.callback = callback;
		this.state = state;
	}

	@Override
	public void run() {
		if (state != null){
			callback.handler.count = 0;
			// A result looks like "45,update_download_state", a percentage and then a state name;
			// any other field count is ignored, but the next poll is still scheduled.
			String[] tStateValue = state.split(",");
			if(tStateValue != null){
				if (tStateValue.length == 2) {
					if(tStateValue[0] != null){
						int curPoint = Integer.parseInt(tStateValue[0]);
						// Progress only moves forward: 0, or a value below the bar's current
						// position such as 30 after 45, leaves the bar and label unchanged.
						if (curPoint > 0 && (callback.handler.upgradeHelper.hardwareProgressLine != null) && (curPoint >= callback.handler.upgradeHelper.hardwareProgressLine.getProgress())) {
							callback.handler.upgradeHelper.hardwareProgressLine.setProgress(curPoint);
							ViewFinder.$(callback.handler.upgradeHelper.rootView, R.id.hardware_upgrade_percent).setText(curPoint + "%");
						}
					}
					
					if(tStateValue[1] != null){
						// The handler's lastState filters repeats, so updateUpgradeState runs once
						// per change of state.
						if(callback.handler.lastState == null || !callback.handler.lastState.equals(tStateValue[1])){
							callback.handler.lastState = tStateValue[1];
							callback.handler.upgradeHelper.updateUpgradeState(tStateValue[1]);
						}
					}
				}
			}
		}else{
			// count is reset by every non-null result, so only consecutive misses reach 2.
			callback.handler.count ++;
			if (callback.handler.count >= 2) {
				callback.handler.upgradeHelper.handler.removeMessages(UpgradeHelper.MSG_UPGRADE_PROGRESS_INTERVAL);
				callback.handler.upgradeHelper.startRefreshingDevices();
				return;
			}
		}
		
		callback.handler.upgradeHelper.handler.removeMessages(UpgradeHelper.MSG_UPGRADE_PROGRESS_INTERVAL);
		callback.handler.upgradeHelper
				.handler.sendEmptyMessageDelayed(UpgradeHelper.MSG_UPGRADE_PROGRESS_INTERVAL, 1000);
	}
}
