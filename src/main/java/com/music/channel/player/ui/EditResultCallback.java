/*
 * Receives the service's reply to a channel list edit started from ChannelEditPage and holds the
 * playlists that edit removed.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class EditResultCallback implements MiSoundManager.DataCallback {
	final ChannelEditPage owner;
	final ArrayList playlists;
	EditResultCallback (ChannelEditPage owner, ArrayList playlist) {
		this.owner = owner;
		this.playlists = playlist;
	}
	
	@Override
	public void onCallback(AidlMessage msg) {
		LongValue v = (LongValue)msg;
		// A missing reply or a position of -1 counts as failure, which shows a toast and returns
		// to the main page. Otherwise the removal runs through owner.run.
		if (v != null && v.position != -1L) {
			owner.run(new RemoveEditedPlaylists(this));
		} else {
			RootScreen.getInstance().showToast(R.string.edit_channel_list_failed, true);
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
		}
	}
	
}
