/*
 * Receives the device's playlist list state requested by notifyConnectSuccess and starts loading
 * the channel list near the current channel, with ChannelLoadedListener hiding the progress bar
 * afterwards.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.PlaylistListState;

class PlaylistListStateCallback implements MiSoundManager.DataCallback {
	final ChannelListPage page;
	
	PlaylistListStateCallback(ChannelListPage page) {
		this.page = page;
    }

	@Override
	public void onCallback(AidlMessage data) {
		PlaylistListState playlistListState = (PlaylistListState)data;
		// start loading a few channels before the current one
		int offset = playlistListState != null ? (playlistListState.currentIndex >= 0 ? (int)playlistListState.currentIndex - 5 : 0) : 0;
		// Example: currentIndex 12 starts at 7, currentIndex 3 gives -2 and is clamped to 0.
		if (offset < 0) offset = 0;
		MiSoundManager.getInstance().getChannelListByOffset(offset, true, new ChannelLoadedListener(this));
	}

}
