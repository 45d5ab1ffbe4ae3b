/*
 * Runnable that starts the album query on the LocalMediaSource singleton, with a callback that
 * routes the result back to owner.
 */
package com.music.channel.ui.library;

import com.music.channel.source.media.LocalMediaSource;

class AlbumLoader implements Runnable {

    final PhoneStoragePage owner;

    AlbumLoader(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LocalMediaSource.getInstance().getAllAlbumList(new AlbumLoadCallback(this));
    }
}
