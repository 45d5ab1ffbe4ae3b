/*
 * Closes the menu layer and sends the user to the sound-device Wi-Fi reset screen, marking that
 * its back action should return to the main app.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.ResetSoundDeviceWifiUI;

class BackToMainAppClickListener implements View.OnClickListener {
    
    BackToMainAppClickListener(SoundDeviceListMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        MenuScreen.getInstance().hideMenuLayer();

        // The switches run from outer to inner: the root screen's child first, then the config
        // screen's own child, then the back target on the reset page.
        RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, false);
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_RESET_SOUND_DEVICE_WIFI, false);
        ResetSoundDeviceWifiUI.getInstance().setBackTarget(ResetSoundDeviceWifiUI.BackTarget.BACK_TO_MAIN_APP);
    }
    
    final SoundDeviceListMenu parent;
}
