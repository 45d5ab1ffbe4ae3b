/*
 * Seek bar listener that turns a user drag into a delayed seek message for the panel's progress
 * handler.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.utils.MySeekBar;

class SeekBarChangeListener implements MySeekBar.OnChangeListener {
    final PlayerPanel panel;

    SeekBarChangeListener(PlayerPanel source) {
        this.panel = source;
    }

    @Override
    public void onChange(int progress) {
        // Stop progress updates and post the new position after a delay
        this.panel.progressHandler.removeMessages(2);
        // Progress updates stop, so the playing position does not move the bar back while the user
        // drags.
        MiSoundManager.getInstance().removeOnPlayingProgressListener(this.panel.progressListener);
        this.panel.progressHandler.removeMessages(3);
        // Each change replaces the pending message 3, whose arg1 is the new position, so only the
        // last change posts after 1000 ms.
        this.panel.progressHandler.sendMessageDelayed(this.panel.progressHandler.obtainMessage(3, progress, 0), 1000);
    }
}
