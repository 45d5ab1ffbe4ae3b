/*
 * Retry handler on the PinYinUtils page: switches back to the discovery step, then asks it to
 * search for and connect a sound device again.
 */
package com.music.channel.wifisetup;

import android.view.View;

import com.music.channel.ui.SoundConfigScreen;

class RetryClickListener implements View.OnClickListener {
    final PinYinUtils owner;

    RetryClickListener(PinYinUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true);
        DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
    }
}
