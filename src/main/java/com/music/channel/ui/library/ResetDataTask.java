/*
 * Rebuilds the panel for the current storage device. It shows the device path as the title, then
 * initialises each of the four tabs and requests its first page, starting with the single-music
 * list and ending with albums.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ResetDataTask implements Runnable {

    final LocalMusicPanel owner;

    ResetDataTask(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }


    @Override
    public void run() {
        ViewFinder.find(owner.rootView, R.id.title).setText(owner.storageDevice.path);
        ViewFinder.find(owner.rootView, R.id.title).setSelected(true);

        owner.initSingleMusicList();
        // The audio list is emptied before loading from 0, so its size, which the pull-up listener
        // passes as the next argument, starts again at zero.
        owner.audioList.clear();
        owner.loadAudioPage(0);
        owner.initFolderTab();
        owner.loadFolderPage(0);
        owner.initSingerTab();
        owner.loadArtistPage(0);
        owner.initAlbumTab();
        owner.loadAlbumPage(0);
    }
}
