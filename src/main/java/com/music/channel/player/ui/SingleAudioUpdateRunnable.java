/*
 * Puts one item's lyrics area into its no-lyrics state: the label gets the no-lyrics text and is
 * shown, the lyrics list is hidden, and the panel's lyrics are set to null.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class SingleAudioUpdateRunnable implements Runnable {
    final PlayerPanel panel;
    final Audio audio;

    SingleAudioUpdateRunnable(PlayerPanel source, Audio holder) {
        this.panel = source;
        this.audio = holder;
    }

    @Override
    public void run() {
        // Without an itemView nothing changes, not even the panel's lyrics, unlike
        // NoLyricsRunnable which always clears them.
        if (this.audio.itemView != null) {
            // The text is set again because ShowCachedLyricsRunnable leaves this label holding the
            // loading string.
            ViewFinder.$(this.audio.itemView, R.id.no_lyrics).setText(this.panel.context.getString(R.string.no_lyrics));
            ViewFinder.$(this.audio.itemView, R.id.no_lyrics).show();
            ViewFinder.$(this.audio.itemView, R.id.lyrics_list_view).gone();
            this.panel.setLyrics(null);
        }
    }
}
