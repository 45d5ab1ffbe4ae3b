/*
 * Applies a loaded page of artist songs. If its request time still matches the page's, it ends the
 * refresh, hides the progress bar and appends the songs; stale results are dropped without
 * touching the list.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

import com.music.channel.ui.RootScreen;

class AudioListLoadedRunnable implements Runnable {
final ArtistSongsCallback callback;
final long requestTime;
final ArrayList songs;

AudioListLoadedRunnable(ArtistSongsCallback callback, long requestTime, ArrayList songs) {
    this.callback = callback;
    this.requestTime = requestTime;
    this.songs = songs;
}

public void run() {
    if(this.callback.owner.requestTime == this.requestTime) {
        this.callback.owner.listView.onRefreshComplete();
        RootScreen.getInstance().hideProgressBar();
        if(this.songs != null) {
            this.callback.owner.addSongs(this.songs);
        }
    }

}
}
