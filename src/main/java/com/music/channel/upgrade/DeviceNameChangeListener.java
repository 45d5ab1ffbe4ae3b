package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class DeviceNameChangeListener implements MiSoundManager.DeviceNameListener
{
    final DeviceManagePage page;


    DeviceNameChangeListener(DeviceManagePage page)
    {
        this.page = page;
    }


    @Override
    public void onDeviceNameChanged(String deviceId, String deviceName)
    {
        // Uses the singleton, not the stored page, and hands the update to the page's run method.
        DeviceManagePage.getInstance().run(new DeviceNameUpdater(this, deviceId, deviceName));
    }


}
