/*
 * Shows the root screen's progress bar, then calls AlbumDetailPage.loadPage with the owning page
 * and 1.
 */
package com.music.channel.ui.library;

import com.music.channel.ui.RootScreen;

class ShowProgressTask implements Runnable {
    final AlbumDetailPage owner;

    ShowProgressTask(AlbumDetailPage albumDetailPage) {
        owner = albumDetailPage;
    }

    @Override
    public void run() {
        RootScreen.getInstance().showProgressBar();
        AlbumDetailPage.loadPage(owner, 1);
    }
}
