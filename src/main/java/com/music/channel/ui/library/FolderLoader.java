/*
 * Runnable that starts the folder query on the LocalMediaSource singleton, with a callback that
 * routes the result back to owner.
 */
package com.music.channel.ui.library;

import com.music.channel.source.media.LocalMediaSource;

class FolderLoader implements Runnable {

    final PhoneStoragePage owner;

    FolderLoader(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LocalMediaSource.getInstance().getAllFolderList(new FolderLoadCallback(this));
    }
}
