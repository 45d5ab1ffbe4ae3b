/*
 * Reset-Wi-Fi handler on the PinYinUtils page: switches to the Wi-Fi password step, passing false
 * where the sibling handlers pass true, and points its back target to the not-found page.
 */
package com.music.channel.wifisetup;

import android.view.View;

import com.music.channel.ui.SoundConfigScreen;

class ResetWifiClickListener implements View.OnClickListener {
    final PinYinUtils owner;

    ResetWifiClickListener(PinYinUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_INPUT_WIFI_PASSWORD, false);
        WifiPasswordUI.getInstance().setBackTarget(WifiPasswordUI.BackTarget.BACK_TO_NOT_FOUND_SOUND_DEVICE);
    }
}
