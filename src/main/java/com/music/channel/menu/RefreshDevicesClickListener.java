/*
 * Handles the device list menu's refresh button. It restarts UPnP device search, shows the
 * progress bar, and schedules a RefreshDelayTask on the menu that fetches the found devices 2000
 * ms later.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class RefreshDevicesClickListener implements View.OnClickListener {
    final SoundDeviceListMenu owner;

    RefreshDevicesClickListener(SoundDeviceListMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        MiSoundManager.getInstance().refreshSearchUpnpDevice();

        RootScreen.getInstance().showProgressBar();

        owner.runDelayed(new RefreshDelayTask(this), 2000L);

    }
}
