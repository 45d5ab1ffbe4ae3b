package com.music.channel.audiolist.edit;

import com.music.channel.upgrade.UpgradeHelper;

/**
 * Keeps an upgrade found for the speaker (completed, with the firmware version in errorCode) or for
 * the app (cached, with the fields UpgradeHelper keeps) in the page's upgrade state, and shows the
 * prompt with its dialog.
 */
class UpgradeFoundListener implements UpgradeHelper.UpgradeListener {

	final ChannelListPage page;
	final String deviceId;

	UpgradeFoundListener(ChannelListPage page, String deviceId) {
		this.page = page;
		this.deviceId = deviceId;
	}

	@Override
	public void hardwareHasUpgrade(String hardwareVersion) {
		page.upgradeState.completed = true;
		page.upgradeState.errorCode = hardwareVersion;
		page.updateUpgradeState(true, deviceId);
	}

	@Override
	public void softwareHasUpgrade(String version, String url, long size, String etag) {
		page.upgradeState.cached = true;
		page.upgradeState.url = version;
		page.upgradeState.etag = url;
		page.upgradeState.lastModified = size;
		page.upgradeState.md5 = etag;
		page.updateUpgradeState(true, deviceId);
	}
}
