/*
 * Runnable that carries a loaded artist list and, when run, stores it on the phone-storage page
 * through setArtists.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

class ArtistLoadPoster implements Runnable {
    final ArtistLoadCallback callback;
    final ArrayList list;

    ArtistLoadPoster(ArtistLoadCallback callback, ArrayList list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.loader.owner.setArtists(list);
    }
}
