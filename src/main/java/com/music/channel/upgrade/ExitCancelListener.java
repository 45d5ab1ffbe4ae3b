package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MenuScreen;

/**
 * Cancel of the exit warning: closes the dialog and stays on the upgrade page.
 */
class ExitCancelListener implements View.OnClickListener {
    final UpgradeButtonClickListener parent;

    ExitCancelListener(UpgradeButtonClickListener buttonListener) {
        this.parent = buttonListener;
    }

    @Override
    public void onClick(View v) {
        MenuScreen.getInstance().hideMenuLayer();
    }
}
