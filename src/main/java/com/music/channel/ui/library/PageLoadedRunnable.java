/*
 * Applies a loaded page for the owner of a SearchCallbackForwarder. When loadStartTime still
 * equals the result's request time, it ends the refresh if listView exists, hides the progress bar
 * and appends the songs through AlbumDetailPage.appendAudios.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

import com.music.channel.ui.RootScreen;

class PageLoadedRunnable implements Runnable {
final SearchCallbackForwarder loader;
final long requestTime;
final ArrayList songs;

PageLoadedRunnable(SearchCallbackForwarder loader, long requestTime, ArrayList songs) {
    this.loader = loader;
    this.requestTime = requestTime;
    this.songs = songs;
}

public void run() {
    if(this.loader.owner.loadStartTime == this.requestTime) {
        if(this.loader.owner.listView != null) {
            this.loader.owner.listView.onRefreshComplete();
        }

        RootScreen.getInstance().hideProgressBar();
        if(this.songs != null) {
            AlbumDetailPage.appendAudios(this.loader.owner, this.songs);
        }
    }

}
}
