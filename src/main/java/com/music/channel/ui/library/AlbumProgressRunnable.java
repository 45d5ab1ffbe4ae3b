/*
 * Runnable for an AlbumListFragment that first shows the root screen's progress bar, then loads
 * the fragment's first page of albums.
 */
package com.music.channel.ui.library;

import com.music.channel.ui.RootScreen;

class AlbumProgressRunnable implements Runnable {
	final AlbumListFragment fragment;

    AlbumProgressRunnable(AlbumListFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void run() {

		// The progress bar
		RootScreen.getInstance().showProgressBar();
		
		// Load the albums
		AlbumListFragment.loadAlbums(fragment, 1);
	}
	
}
