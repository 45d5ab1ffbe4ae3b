/*
 * Receives device-list data from MiSoundManager and hands its handling to RootScreen.run as a
 * DeviceListUpdateTask, which reaches the owning menu through this listener.
 */
package com.music.channel.menu;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class DeviceListCallback implements MiSoundManager.DataCallback {
    
    DeviceListCallback(SoundDeviceListMenu parent) {
        this.parent = parent;
    }
    
    @Override
    public void onCallback(AidlMessage result) {
        RootScreen.getInstance().run(new DeviceListUpdateTask(this, result));
    }

    final SoundDeviceListMenu parent;
}
