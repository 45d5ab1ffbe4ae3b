/*
 * Dialog button handler that first hides the menu layer and then switches the owner into hard
 * upgrade mode with enterHardUpgradeMode(true).
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class HardUpgradeClickListener implements View.OnClickListener {
    final UpgradeHelper owner;
    
    HardUpgradeClickListener(UpgradeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onClick(View v) {
        MenuScreen.getInstance().hideMenuLayer();
        this.owner.enterHardUpgradeMode(true);
    }
}
