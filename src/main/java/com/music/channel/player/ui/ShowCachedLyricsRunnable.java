/*
 * Shows the lyrics list of the song's page with the panel's stored lyricsData in place of the
 * no-lyrics view.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class ShowCachedLyricsRunnable implements Runnable {
    final PlayerPanel panel;
    final Audio audio;

    ShowCachedLyricsRunnable(PlayerPanel source, Audio holder) {
        this.panel = source;
        this.audio = holder;
    }

    @Override
    public void run() {
        ViewFinder.$(this.audio.itemView, R.id.no_lyrics).gone();
        // The hidden view gets the loading text back, so it reads as loading the next time it is
        // shown.
        ViewFinder.$(this.audio.itemView, R.id.no_lyrics).setText(this.panel.context.getString(R.string.loading_lyrics));
        ViewFinder.$(this.audio.itemView, R.id.lyrics_list_view).show();
        this.panel.setLyrics(this.panel.lyricsData);
    }
}
