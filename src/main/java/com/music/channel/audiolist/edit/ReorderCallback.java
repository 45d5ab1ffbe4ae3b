/*
 * Receives the device's answer to a reorder request from saveEditResult, together with the rows
 * deleted in it. A non-null result whose position is not -1 posts ReorderSuccessRunnable; anything
 * else shows a failure toast and posts ReorderFailureRunnable, both running on the page.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class ReorderCallback implements MiSoundManager.DataCallback {
	final ChannelListPage page;
	final ArrayList deletedList;
	
	ReorderCallback(ChannelListPage page, ArrayList deletedList) {
		this.page = page;
		this.deletedList = deletedList;
    }

	@Override
	public void onCallback(AidlMessage data) {
		LongValue result = (LongValue)data;
		if (result != null && result.position != -1) {
			page.run(new ReorderSuccessRunnable(this, result));
		} else {
			RootScreen.getInstance().showToast(R.string.edit_channel_list_failed, true);
			page.run(new ReorderFailureRunnable(this));
		}
	}
}
