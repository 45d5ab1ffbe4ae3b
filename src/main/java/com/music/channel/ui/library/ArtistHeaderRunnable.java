/*
 * Fills in the artist header of ArtistSongsPage and starts the first page load; setArtist
 * schedules it after the animation delay.
 */
package com.music.channel.ui.library;

import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

class ArtistHeaderRunnable implements Runnable {
final ArtistSongsPage owner;

ArtistHeaderRunnable(ArtistSongsPage owner) {
    this.owner = owner;
}

/**
 * Shows the progress bar, which the load result runnables or the no-artist branch of loadPage hide
 * again; the default cover is set first, so the header still has an image without an alias or
 * image loader.
 */
public void run() {
    RootScreen.getInstance().showProgressBar();
    ViewFinder.$(owner.rootView, R.id.artist_name).setText(owner.artist.path);
    ImageView coverView = (ImageView) ViewFinder.$(owner.rootView, R.id.artist_image).get();
    coverView.setImageResource(R.drawable.list_cover_default);
    if(owner.artist.alias != null && (( MiSoundActivity) owner.context).imageLoader != null) {
        (( MiSoundActivity) owner.context).imageLoader.loadImage(coverView, owner.artist.alias, true);
    }

    owner.loadPage(1);
}
}
