/*
 * Handles a failed artist song load by ending the refresh and hiding the progress bar, but only
 * while the request is still current; nothing is appended.
 */
package com.music.channel.ui.library;

import com.music.channel.ui.RootScreen;

class LoadFailedRunnable implements Runnable {
final ArtistSongsCallback callback;
final long requestTime;

LoadFailedRunnable(ArtistSongsCallback callback, long requestTime) {
    this.callback = callback;
    this.requestTime = requestTime;
}

public void run() {
    if(this.callback.owner.requestTime == this.requestTime) {
        this.callback.owner.listView.onRefreshComplete();
        RootScreen.getInstance().hideProgressBar();
    }

}
}
