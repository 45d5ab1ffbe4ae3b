/*
 * Handles a click that moves the audios queued on an AddMusicPage into its current playlist and
 * then switches the main screen to child UI "1". The queued audios are copied into a new AudioList
 * and cleared from the page before the manager is called. If the playlist has a title, the audios
 * are added with addToPlaylistBatch2; if it has no title, createAndAddToPlaylistBatch is called
 * with its path. Each branch first calls its own lock method on MiSoundManager.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.ui.MainAppScreen;

import java.util.ArrayList;

class AddToPlaylistClickListener implements View.OnClickListener {
	final AddMusicPage page;
	private long lastClickTime;
	
	AddToPlaylistClickListener(AddMusicPage page) {
		this.page = page;
		lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		long curTime = System.currentTimeMillis();
		// The first click always passes because lastClickTime starts at 0. For example, a click at
		// 5000 ms is accepted, a click at 5600 ms is ignored and moves the mark to 5600, and a
		// click at 6400 ms is still ignored.
		if (curTime - lastClickTime >= 1000) {
			lastClickTime = curTime;
			if (page.addedAudios.size() > 0 && page.currentPlaylist != null) {
				// The count is read here because addedAudios is emptied below, and the callbacks
				// still need it.
				final int addCount = page.addedAudios.size();
				AudioList audioList = new AudioList();
				if (audioList.tracks == null) {
					audioList.tracks = new ArrayList();
				}
				for (Audio a: page.addedAudios) {
					audioList.tracks.add(a);
				}
				// The queue is emptied before the asynchronous call, so a later click cannot send
				// the same audios again.
				page.addedAudios.clear();
				if (page.currentPlaylist.title != null) {
					MiSoundManager.getInstance().lockBrowsingAudioListUpdate();
					final Playlist playlist = page.currentPlaylist;
					MiSoundManager.getInstance().addToPlaylistBatch2(
							playlist.title, audioList, new PlaylistCallback(this, addCount, playlist));
				} else {
					final Playlist playlist = page.currentPlaylist;
					MiSoundManager.getInstance().lockChannelListUpdate();
					MiSoundManager.getInstance().createAndAddToPlaylistBatch(
							playlist.path, audioList, new CreateChannelCallback(this, playlist, addCount));
				}
			}
			// This runs on every accepted click, even when nothing was queued or currentPlaylist
			// is null.
			MainAppScreen.getInstance().switchChildUI(
					String.valueOf(1), true, R.anim.push_left_in, R.anim.push_right_out);
		} else {
			// rapid clicks keep extending the ignore window
			lastClickTime = curTime;
		}
	}

}
