/*
 * Receives the artist song list result and passes it, tagged with its request time, to the page as
 * a runnable that ignores it if a newer request has started.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

class ArtistSongsCallback implements SourceCallbacks.ResultCallback {
final ArtistSongsPage owner;

ArtistSongsCallback(ArtistSongsPage owner) {
    this.owner = owner;
}

public void onFailure(long requestTime, int errorCode, String message) {
    this.owner.run(new LoadFailedRunnable(this, requestTime));
}

public void onSuccess(long requestTime, MediaItem parent, ArrayList<? extends MediaItem> items, long total) {
    this.owner.run(new AudioListLoadedRunnable(this, requestTime, items));
}
}
