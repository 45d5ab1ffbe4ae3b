/*
 * Appends a page of tracks to LocalMusicPanel's audioList and then notifies the song list's
 * SelectableListAdapter so the new rows appear. LocalMusicPanel.addAudios posts it through run.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class LocalMusicAddAudiosTask implements Runnable {
	final LocalMusicPanel panel;
	final ArrayList audios;

	LocalMusicAddAudiosTask(final LocalMusicPanel instance,
			final ArrayList aPlaylist) {
		panel = instance;
		audios = aPlaylist;
	}

	@Override
	public void run() {
		// Null or empty batches skip the copy, but the adapter is still notified.
		if (audios != null && !audios.isEmpty()) {
			final ArrayList<Audio> audioList = audios;
			for (Audio audio : audioList) {
				panel.audioList.add(audio);
			}
		}

		((SelectableListAdapter) ((HeaderViewListAdapter) panel.singleMusicListView
				.getRefreshableView().getAdapter()).getWrappedAdapter())
				.notifyDataSetChanged();
	}
}
