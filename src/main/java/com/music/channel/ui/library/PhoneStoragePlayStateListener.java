/*
 * Forwards each play state change from the sound manager to the phone storage page as a
 * PlayStateUpdater, passed to the page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PhoneStoragePlayStateListener implements MiSoundManager.PlayStateListener {

    final PhoneStoragePage owner;

    PhoneStoragePlayStateListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayStateChanged(PlayState state) {
        owner.run(new PlayStateUpdater(this, state));
    }
}
