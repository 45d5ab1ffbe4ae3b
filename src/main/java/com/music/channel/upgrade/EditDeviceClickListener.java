package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.RenameSoundDeviceMenu;

class EditDeviceClickListener implements View.OnClickListener
{
    final DeviceManagePage page;


    EditDeviceClickListener(DeviceManagePage page)
    {
        this.page = page;
    }


    @Override
    public void onClick(View v)
    {
        // DeviceViewRenderer sets this tag only on the connected row and sets null elsewhere, so
        // other clicks are ignored.
        SoundDevice device = (SoundDevice)v.getTag();
        if (device != null)
        {
            MenuScreen.getInstance().showMenuLayer();
            MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_RENMAE_SOUND_DEVICE, true);
            RenameSoundDeviceMenu.getInstance().setData(device);
        }
    }


}
