/*
 * Confirm button of the 'upgrade running, exit anyway' dialog: it drops pending handler messages 1
 * and 2, hides the menu layer and finishes the activity; the owner's context must be a
 * MiSoundActivity for the cast to succeed.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundActivity;
import com.music.channel.ui.MenuScreen;

class ExitConfirmListener implements View.OnClickListener {
    final UpgradeButtonClickListener parent;
    
    ExitConfirmListener(UpgradeButtonClickListener buttonListener) {
        this.parent = buttonListener;
    }

    @Override
    public void onClick(View v) {
        this.parent.owner.handler.removeMessages(1);
        this.parent.owner.handler.removeMessages(2);
        MenuScreen.getInstance().hideMenuLayer();
        ((MiSoundActivity) this.parent.owner.context).finish();
    }
}
