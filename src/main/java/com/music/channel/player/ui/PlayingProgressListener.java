package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.utils.DisplayUtils;

class PlayingProgressListener implements MiSoundManager.PlayingProgressCallback {
    final PlayerPanel panel;

    PlayingProgressListener(PlayerPanel source) {
        this.panel = source;
    }

    @Override
    public void onPlayingProgress(String musicId, int duration, int position, String durationText, String positionText) {
        // Dropping any pending message 2 keeps only the latest position queued; as PlayerPanel
        // sends it, arg1 is the duration, arg2 the position, obj the duration as the player shows it.
        this.panel.progressHandler.removeMessages(2);
        this.panel.progressHandler.sendMessage(this.panel.progressHandler.obtainMessage(2, duration, position,
                DisplayUtils.formatNumber2(duration / 3600) + ":" + DisplayUtils.formatNumber2(duration % 3600 / 60)
                        + ":" + DisplayUtils.formatNumber2(duration % 60)));
    }
}
