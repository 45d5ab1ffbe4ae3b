/*
 * Receives the artist list from LocalMediaSource and wraps it in an ArtistLoadPoster. That
 * Runnable goes to the page's run method, which applies the list later.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

import com.music.channel.data.MediaItem;
import com.music.channel.source.media.LocalMediaSource;

class ArtistLoadCallback implements LocalMediaSource.ListCallback {
    final ArtistLoader loader;

    ArtistLoadCallback(ArtistLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(MediaItem mediaItem, ArrayList<? extends MediaItem> list) {
        loader.owner.run(new ArtistLoadPoster(this, list));
    }
}
