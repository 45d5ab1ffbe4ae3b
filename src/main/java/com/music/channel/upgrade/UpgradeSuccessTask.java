/*
 * Reports a finished hardware upgrade. When the root view exists, it sets the status message and
 * button text to the success strings. It then opens the delayed-connect menu with a prompt to wait
 * for the reboot. The isShowing check keeps a repeated run from opening that menu again while it
 * is up.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.ConnectDelayMenu;
import com.music.channel.utils.ViewFinder;

class UpgradeSuccessTask implements Runnable {
    final UpgradeHelper owner;
    
    UpgradeSuccessTask(UpgradeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void run() {
        if (this.owner.rootView != null) {
            ViewFinder.$(this.owner.rootView, R.id.upgrade_state_message).setText(this.owner.context.getString(R.string.hardware_upgraded_success));
            ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setText(this.owner.context.getString(R.string.upgrade_success));
        }
        if (!ConnectDelayMenu.getInstance().isShowing()) {
            MenuScreen.getInstance().showMenuLayer();
            MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DELAY_CONNECT, true);
            ConnectDelayMenu.getInstance().setTitleAndMessage(this.owner.context.getString(R.string.hardware_upgraded_success), this.owner.context.getString(R.string.wait_reboot_prompt), true);
        }
    }
}
