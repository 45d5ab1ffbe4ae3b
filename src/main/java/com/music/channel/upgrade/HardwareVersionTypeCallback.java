/*
 * Receives the device's hardware version channel from MiSoundManager and posts a
 * HardwareVersionSelectTask through RootScreen.run to mark it in the dialog view; a null reply
 * changes nothing.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class HardwareVersionTypeCallback implements MiSoundManager.StringCallback {
    final UpgradeHelper owner;
    final View view;
    
    HardwareVersionTypeCallback(UpgradeHelper helper, View v) {
        this.owner = helper;
        this.view = v;
    }

    @Override
    public void onCallback(String versionType) {
        if (versionType != null) {
            RootScreen.getInstance().run(new HardwareVersionSelectTask(this, versionType));
        }
    }
}
