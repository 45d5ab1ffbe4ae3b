/*
 * Receives parsed lyrics and has the panel run a LyricsLoadedRunnable with this callback and the
 * data, so the audio the request was made for travels along.
 */
package com.music.channel.player.ui;

import com.music.channel.data.Audio;
import com.music.channel.lyrics.LyricsData;
import com.music.channel.lyrics.LyricsParser;

class LyricsParsedCallback implements LyricsParser.OnParseListener {
    final PlayerPanel panel;
    final Audio audio;

    LyricsParsedCallback(PlayerPanel source, Audio holder) {
        this.panel = source;
        this.audio = holder;
    }

    @Override
    public void onParseCompleted(LyricsData data) {
        panel.run(new LyricsLoadedRunnable(this, data));
    }
}
