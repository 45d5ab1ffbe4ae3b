/*
 * Runnable that carries a loaded album list and, when run, stores it on the phone-storage page
 * through setAlbums.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

class AlbumLoadPoster implements Runnable {
    final AlbumLoadCallback callback;
    final ArrayList list;

    AlbumLoadPoster(AlbumLoadCallback callback, ArrayList list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.loader.owner.setAlbums(list);
    }
}
