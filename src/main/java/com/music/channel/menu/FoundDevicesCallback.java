/*
 * Receives the found-devices result requested after a refresh and hands the message to a
 * SoundListUpdateTask, which it passes to RootScreen's run method.
 */
package com.music.channel.menu;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class FoundDevicesCallback implements MiSoundManager.DataCallback {
    final RefreshDelayTask owner;

    FoundDevicesCallback(RefreshDelayTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCallback(final AidlMessage data) {
        RootScreen.getInstance().run(new SoundListUpdateTask(this, data));
    }
}
