package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;

class PlayingProgressListener implements MiSoundManager.PlayingProgressCallback {
    final PlayerPanel panel;

    PlayingProgressListener(PlayerPanel source) {
        this.panel = source;
    }

    @Override
    public void onPlayingProgress(String musicId, int currentPos, int duration, String musicURL, String obj) {
        // Dropping any pending message 2 keeps only the latest position queued; arg1 is the
        // position, arg2 the duration, obj the URL.
        this.panel.progressHandler.removeMessages(2);
        this.panel.progressHandler.sendMessage(this.panel.progressHandler.obtainMessage(2, currentPos, duration, musicURL));
    }
}
