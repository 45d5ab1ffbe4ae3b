/*
 * Rebuilds StorageShareFragment for its current storage device. It shows the device path as the
 * selected title, then sets up each of the four lists and requests each list's first page from
 * offset 0. storageDevice must be non-null when this runs.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ReloadAllTask implements Runnable {
	final StorageShareFragment panel;

	ReloadAllTask(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void run() {
		ViewFinder.$(panel.rootView, R.id.title)
				.setText(panel.storageDevice.path);
		ViewFinder.$(panel.rootView, R.id.title).setSelected(true);

		panel.setupSingleMusicList();
		// audios is emptied before loadAudios(0), so the first page does not land after rows left
		// over from an earlier device.
		panel.audios.clear();
		panel.loadAudios(0);

		panel.setupFolderList();
		panel.loadFolders(0);

		panel.setupSingerList();
		panel.loadArtists(0);

		panel.setupAlbumList();
		panel.loadAlbums(0);
	}
}
