package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PlayStateListener3 implements MiSoundManager.PlayStateListener {

    final PhoneStoragePage owner;

    PlayStateListener3(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayStateChanged(PlayState state) {
        // State changes are handled by PlayStateUpdater, which the owner's run method executes.
        owner.run(new PlayStateUpdater(this, state));
    }
}
