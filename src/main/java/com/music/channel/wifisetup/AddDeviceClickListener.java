/*
 * Click handler that switches SoundConfigScreen to its reset-device-Wi-Fi child and sets that
 * page's back target to BACK_TO_DISCOVERY_AND_CONNECTION, so Back returns to the discovery page.
 */
package com.music.channel.wifisetup;

import android.view.View;

import com.music.channel.ui.SoundConfigScreen;

class AddDeviceClickListener implements View.OnClickListener {
    final DiscoveryAndConnection owner;

    AddDeviceClickListener(DiscoveryAndConnection owner)
    {
      this.owner = owner;
    }

    public void onClick(View view)
    {
      SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_RESET_SOUND_DEVICE_WIFI, false);
      ResetSoundDeviceWifiUI.getInstance().setBackTarget(ResetSoundDeviceWifiUI.BackTarget.BACK_TO_DISCOVERY_AND_CONNECTION);
    }
  }
