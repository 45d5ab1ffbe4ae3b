/*
 * Receives the playing-state string that PlayPauseClickListener asked for and runs a
 * PlayingStateUpdater with it through the bar page.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;

class PlayingStateHandler implements MiSoundManager.StringCallback {
    final PlayPauseClickListener listener;

    PlayingStateHandler(PlayPauseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallback(String state) {
        this.listener.page.run(new PlayingStateUpdater(this, state));
    }
}
