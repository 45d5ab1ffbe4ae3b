package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.lyrics.LyricsData;
import com.music.channel.utils.ViewFinder;

/**
 * Applies a parse result, shows the no-lyrics state when the result is missing, and ignores a
 * result that belongs to another song.
 */
class LyricsLoadedRunnable implements Runnable {
    final LyricsParsedCallback callback;
    final LyricsData data;

    LyricsLoadedRunnable(LyricsParsedCallback source, LyricsData data) {
        this.callback = source;
        this.data = data;
    }

    @Override
    public void run() {
        // Apply the parsed lyrics only if they still belong to the current lyrics
        if (this.data != null && this.data.source != null && this.callback.panel.lyricsData != null && this.callback.panel.lyricsData.source != null && this.callback.panel.lyricsData.source.equals(this.data.source)) {
            // Fields are copied into the panel's existing lyricsData rather than replacing it, so
            // holders of that object see the new lines.
            this.callback.panel.lyricsData.title = this.data.title;
            this.callback.panel.lyricsData.artist = this.data.artist;
            this.callback.panel.lyricsData.album = this.data.album;
            this.callback.panel.lyricsData.creator = this.data.creator;
            this.callback.panel.lyricsData.offset = this.data.offset;
            this.callback.panel.lyricsData.lines = this.data.lines;
            ViewFinder.$(this.callback.audio.itemView, R.id.no_lyrics).gone();
            // The label is reset to the loading text while hidden, so it reads correctly if shown
            // again before the next result.
            ViewFinder.$(this.callback.audio.itemView, R.id.no_lyrics).setText(this.callback.panel.context.getString(R.string.loading_lyrics));
            ViewFinder.$(this.callback.audio.itemView, R.id.lyrics_list_view).show();
            this.callback.panel.setLyrics(this.callback.panel.lyricsData);
            return;
        }
        if (this.data != null && this.data.source != null && this.callback.panel.lyricsData != null && this.callback.panel.lyricsData.source != null) {
            // A stale parse for another song never overwrites the current lyrics.
            return;
        }
        // Reached for a null result or a missing source.
        ViewFinder.$(this.callback.audio.itemView, R.id.no_lyrics).setText(this.callback.panel.context.getString(R.string.no_lyrics));
        ViewFinder.$(this.callback.audio.itemView, R.id.no_lyrics).show();
        ViewFinder.$(this.callback.audio.itemView, R.id.lyrics_list_view).gone();
        this.callback.panel.setLyrics(null);
    }
}
