/*
 * Handles a click that aborts an upgrade: it drops pending handler messages 1 and 2, hides the
 * menu layer and tells the sound manager to stop the upgrade. It then finishes the activity one
 * second later through FinishActivityTask.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.MenuScreen;

class CancelUpgradeListener implements View.OnClickListener {
    final UpgradeHelper owner;
    
    CancelUpgradeListener(UpgradeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onClick(View v) {
        this.owner.handler.removeMessages(1);
        this.owner.handler.removeMessages(2);
        MenuScreen.getInstance().hideMenuLayer();
        MiSoundManager.getInstance().terminateUpgrade();
        this.owner.runDelayed(new FinishActivityTask(this), 1000L);
    }
}
