/*
 * Runs once the refresh delay has passed and asks MiSoundManager for the found sound devices,
 * delivering them to a FoundDevicesCallback.
 */
package com.music.channel.menu;

import com.music.channel.MiSoundManager;

class RefreshDelayTask implements Runnable {
    final RefreshDevicesClickListener owner;

    RefreshDelayTask(RefreshDevicesClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        MiSoundManager.getInstance().getFoundSoundDevices(new FoundDevicesCallback(this));
    }
}
