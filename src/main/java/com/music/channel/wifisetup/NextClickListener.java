/*
 * Next-button handler on ResetSoundDeviceWifiUI: switches to the Wi-Fi password step and sets that
 * step's back target to the reset step.
 */
package com.music.channel.wifisetup;

import android.view.View;

import com.music.channel.ui.SoundConfigScreen;

class NextClickListener implements View.OnClickListener {
    final ResetSoundDeviceWifiUI owner;

    NextClickListener(ResetSoundDeviceWifiUI owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_INPUT_WIFI_PASSWORD, true);
        WifiPasswordUI.getInstance().setBackTarget(WifiPasswordUI.BackTarget.BACK_TO_RESET_SOUND_DEVICE_WIFI);
    }
}
