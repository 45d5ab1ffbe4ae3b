package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.ResetSoundDeviceWifiUI;

class GoToMainClickListener implements View.OnClickListener
{
    final DeviceManagePage page;


    GoToMainClickListener(DeviceManagePage page)
    {
        this.page = page;
    }


    @Override
    public void onClick(View v)
    {
        // Closes the menu layer, switches to the sound config screen, and makes the wifi reset UI
        // return to the main app on back.
        MenuScreen.getInstance().hideMenuLayer();
        RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, false);
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_RESET_SOUND_DEVICE_WIFI, false);
        ResetSoundDeviceWifiUI.getInstance().setBackTarget(ResetSoundDeviceWifiUI.BackTarget.BACK_TO_MAIN_APP);
    }


}
