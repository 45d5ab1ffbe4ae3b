/*
 * Click handler that chooses its action from the upgrade button's UpdateButtonState tag.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.DialogMenu;
import com.music.channel.utils.ViewFinder;

class UpgradeButtonClickListener implements View.OnClickListener {
    final UpgradeHelper owner;
    
    UpgradeButtonClickListener(UpgradeHelper helper) {
        this.owner = helper;
    }
    
    @Override
    public void onClick(View v) {
        // The tag is the state last set by the check and download tasks; a missing tag is treated
        // like any state other than UPDATING.
        UpgradeHelper.UpdateButtonState state = (UpgradeHelper.UpdateButtonState) ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).getTag();
        // While an upgrade is running, a confirm dialog asks before leaving: ExitConfirmListener
        // finishes the activity, and the other button gets an ExitCancelListener.
        if (state != null && state == UpgradeHelper.UpdateButtonState.UPDATING) {
            MenuScreen.getInstance().showMenuLayer();
            MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DIALOG, true);
            DialogMenu.getInstance().set(this.owner.context.getString(R.string.prompt), R.drawable.warning, this.owner.context.getString(R.string.upgraded_warning_sure_to_exit), this.owner.context.getString(R.string.exit), new ExitConfirmListener(this), this.owner.context.getString(R.string.cancel), new ExitCancelListener(this));
        } else {
            // In any other state it slides to the settings page with push-left and push-right
            // animations.
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
        }
    }
}
