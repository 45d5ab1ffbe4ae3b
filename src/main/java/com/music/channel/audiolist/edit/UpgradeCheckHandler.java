package com.music.channel.audiolist.edit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.music.channel.upgrade.UpgradeHelper;

/**
 * Runs the upgrade check that ChannelListPage schedules after connecting; the message carries the
 * udn of the speaker connected.
 */
class UpgradeCheckHandler extends Handler {

	final ChannelListPage page;

	UpgradeCheckHandler(ChannelListPage page) {
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			UpgradeHelper.getInstance().tryCheckUpgrade(new UpgradeFoundListener(page, (String) msg.obj));
		}
	}
}
