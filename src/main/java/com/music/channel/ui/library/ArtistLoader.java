/*
 * Runnable that starts the artist query on the LocalMediaSource singleton, with a callback that
 * routes the result back to owner.
 */
package com.music.channel.ui.library;

import com.music.channel.source.media.LocalMediaSource;

class ArtistLoader implements Runnable {

    final PhoneStoragePage owner;

    ArtistLoader(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LocalMediaSource.getInstance().getAllArtistList(new ArtistLoadCallback(this));
    }
}
