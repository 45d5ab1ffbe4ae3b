/*
 * Listens to MiSoundManager for device name changes and passes each address and new name to the
 * sound device list menu's run method as a DeviceNameUpdateTask.
 */
package com.music.channel.menu;

import com.music.channel.MiSoundManager;

class DeviceNameChangeListener implements MiSoundManager.DeviceNameListener {
    final SoundDeviceListMenu owner;

    DeviceNameChangeListener(SoundDeviceListMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onDeviceNameChanged(String address, final String newName) {
        SoundDeviceListMenu.getInstance().run(new DeviceNameUpdateTask(this, address, newName));
    }
}
