/*
 * Decides whether the connected device needs a hardware upgrade from a reply of the form
 * current&server&mode, and passes the result to a HardwareUpgradeUiTask run on the helper. When an
 * upgrade is needed, it notifies the check's listener and records the result in the helper's
 * upgradeState: completed is set and errorCode holds the server version.
 */
package com.music.channel.upgrade;

class VersionCompareRunnable implements Runnable {
	final HardwareVersionCallback callback;
	final String versionInfo;
	
	VersionCompareRunnable(HardwareVersionCallback hardwareVersionCallback, String versionInfo){
		this.callback = hardwareVersionCallback;
		this.versionInfo = versionInfo;
	}

	@Override
	public void run() {
		boolean hardwareUpgrade = false;
		
		// Replies for checks other than the newest are skipped, which leaves hardwareUpgrade
		// false.
		if(versionInfo != null && callback.parent.requestId == callback.parent.owner.lastCheckTime){
			String[] deviceInfoArray = versionInfo.split("&");
			if(deviceInfoArray != null && deviceInfoArray.length == 3){
				if(deviceInfoArray[0] != null && deviceInfoArray[1] != null && deviceInfoArray[2] != null){
					String[] versionArrayForCurrent = deviceInfoArray[0].split("\\.");
					String[] versionArrayForServer = deviceInfoArray[1].split("\\.");
					if(versionArrayForCurrent != null && versionArrayForServer != null){
						// Dotted versions are compared segment by segment over the shorter length,
						// and the first segment that differs decides. For example, current 1.2.10
						// against server 1.3.0 differs at the second segment, where 3 > 2, so an
						// upgrade is reported; 1.2 against 1.2.1 finds no difference and reports
						// none.
						int tmpNumber = versionArrayForCurrent.length <= versionArrayForServer.length ? versionArrayForCurrent.length: versionArrayForServer.length;
						for(int i = 0; i < tmpNumber; i++){
							if(versionArrayForCurrent[i] != null && versionArrayForServer[i] != null){
								int tmpCompare;
								try {
									tmpCompare = Integer.valueOf(versionArrayForServer[i]).compareTo(Integer.valueOf(versionArrayForCurrent[i]));
								} catch (NumberFormatException e) {
									// Segments that are not integers fall back to string order.
									tmpCompare = versionArrayForServer[i].compareTo(versionArrayForCurrent[i]);
								}
								if(tmpCompare == 0){
									continue;
								}
								
								if(tmpCompare > 0){
									hardwareUpgrade = true;
									if(callback.parent.listener != null){
										callback.parent.listener.hardwareHasUpgrade(deviceInfoArray[1]);
									}
									
									callback.parent.owner.upgradeState.completed = true;
									callback.parent.owner.upgradeState.errorCode = deviceInfoArray[1];
									
								}else if(tmpCompare < 0){
									hardwareUpgrade = false;
								}
								break;
							}
						}
						// A mode of force, force_recovery or force_normal reports an upgrade even
						// when the server version is not newer.
						if((hardwareUpgrade == false) && (("force".equals(deviceInfoArray[2])) || ("force_recovery".equals(deviceInfoArray[2])) || ("force_normal".equals(deviceInfoArray[2])))){
							hardwareUpgrade = true;
							if(callback.parent.listener != null){
								callback.parent.listener.hardwareHasUpgrade(deviceInfoArray[1]);
							}
							
							callback.parent.owner.upgradeState.completed = true;
							callback.parent.owner.upgradeState.errorCode = deviceInfoArray[1];
						}
					}
				}
			}
		}
		
		UpgradeHelper.getInstance().run(new HardwareUpgradeUiTask(this, hardwareUpgrade));
	}
}
