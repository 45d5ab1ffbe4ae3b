/*
 * Shows the no-lyrics message in the song's page in place of the lyrics list, and clears the
 * panel's lyrics by passing null to setLyrics.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class NoLyricsRunnable implements Runnable {
    final PlayerPanel panel;
    final Audio audio;

    NoLyricsRunnable(PlayerPanel source, Audio holder) {
        this.panel = source;
        this.audio = holder;
    }

    @Override
    public void run() {
        // The text is set each time because ShowCachedLyricsRunnable leaves the loading text in
        // the same view.
        ViewFinder.$(this.audio.itemView, R.id.no_lyrics).setText(this.panel.context.getString(R.string.no_lyrics));
        ViewFinder.$(this.audio.itemView, R.id.no_lyrics).show();
        ViewFinder.$(this.audio.itemView, R.id.lyrics_list_view).gone();
        this.panel.setLyrics(null);
    }
}
