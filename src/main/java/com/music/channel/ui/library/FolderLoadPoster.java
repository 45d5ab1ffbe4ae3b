/*
 * Runnable that carries a loaded folder list and, when run, stores it on the phone-storage page
 * through setFolders.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

class FolderLoadPoster implements Runnable {
    final FolderLoadCallback callback;
    final ArrayList list;

    FolderLoadPoster(FolderLoadCallback callback, ArrayList list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.loader.owner.setFolders(list);
    }
}
