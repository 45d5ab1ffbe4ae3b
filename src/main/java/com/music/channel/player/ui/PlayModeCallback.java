/*
 * Passes the play-mode string from MiSoundManager to a SongNameUpdateRunnable on the panel
 * instance, but only while that panel is showing.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;

class PlayModeCallback implements MiSoundManager.StringCallback {
    final PlayerPanel panel;

    PlayModeCallback(PlayerPanel source) {
        this.panel = source;
    }

    @Override
    public void onCallback(String string) {
        if (PlayerPanel.getInstance().isShowing()) {
            PlayerPanel.getInstance().run(new SongNameUpdateRunnable(this, string));
        }
    }
}
