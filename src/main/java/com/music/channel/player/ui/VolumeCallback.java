/*
 * Forwards each long value from the sound manager to the panel as a ProgressUpdateRunnable, passed
 * to the panel's run method.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;

class VolumeCallback implements MiSoundManager.LongCallback {
    final PlayerPanel panel;

    VolumeCallback(PlayerPanel source) {
        this.panel = source;
    }

    @Override
    public void onCallback(long l) {
        this.panel.run(new ProgressUpdateRunnable(this, l));
    }
}
