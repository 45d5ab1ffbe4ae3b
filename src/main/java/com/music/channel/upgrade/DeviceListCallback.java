package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

class DeviceListCallback implements MiSoundManager.DataCallback
{
    final DeviceManagePage page;


    DeviceListCallback(DeviceManagePage page)
    {
        this.page = page;
    }


    @Override
    public void onCallback(AidlMessage result)
    {
        // The result is not applied here; it is passed to the page's run method as a
        // DeviceListUpdater.
        page.run(new DeviceListUpdater(this, result));
    }


}
