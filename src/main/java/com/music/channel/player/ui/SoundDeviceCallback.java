/*
 * Data callback for the connected-device request from SettingPage.refreshSettings, which carries
 * that refresh's time stamp on to the runnable that builds the rows.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.SoundDevice;

class SoundDeviceCallback implements MiSoundManager.DataCallback {
    final SettingPage page;
    final long showTime;

    SoundDeviceCallback(SettingPage source, long time) {
        this.page = source;
        this.showTime = time;
    }

    @Override
    public void onCallback(AidlMessage msg) {
        // The reply is cast to SoundDevice.
        SoundDevice data = (SoundDevice) msg;
        // A null reply is ignored, so the list stays as refreshSettings cleared it.
        if (data != null) {
            SettingPage.getInstance().run(new SoundDeviceSettingsRunnable(this, data));
        }
    }
}
