/*
 * Receives play state changes from MiSoundManager for RadioListPage and does no work itself: it
 * wraps each state in a PlayStateUpdater and hands it to owner.run.
 */
package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class ListPlayStateListener implements MiSoundManager.PlayStateListener {
    final RadioListPage owner;

    ListPlayStateListener(RadioListPage o) {
        owner = o;
    }

    @Override
    public void onPlayStateChanged(PlayState playState) {
        owner.run(new PlayStateUpdater(this, playState));
    }
}
