/*
 * Receives the device's current upgrade mode from MiSoundManager and posts an
 * UpgradeModeSelectTask through RootScreen.run to check the matching option; a null mode changes
 * nothing.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class UpgradeModeCallback implements MiSoundManager.StringCallback {
    final UpgradeHelper owner;
    final View view;
    
    UpgradeModeCallback(UpgradeHelper helper, View v) {
        this.owner = helper;
        this.view = v;
    }

    @Override
    public void onCallback(String mode) {
        if (mode != null) {
            RootScreen.getInstance().run(new UpgradeModeSelectTask(this, mode));
        }
    }
}
