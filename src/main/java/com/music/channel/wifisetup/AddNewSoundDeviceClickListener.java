/*
 * Click handler on the PinYinUtils page: switches the config screen to the reset-Wi-Fi step, then
 * tells that step that back should return to PinYinUtils's not-found page.
 */
package com.music.channel.wifisetup;

import android.view.View;

import com.music.channel.ui.SoundConfigScreen;

class AddNewSoundDeviceClickListener implements View.OnClickListener {
    final PinYinUtils owner;

    AddNewSoundDeviceClickListener(PinYinUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_RESET_SOUND_DEVICE_WIFI, true);
        ResetSoundDeviceWifiUI.getInstance().setBackTarget(ResetSoundDeviceWifiUI.BackTarget.BACK_TO_NOT_FOUND_SOUND_DEVICE);
    }
}
