/*
 * Starts the factory-reset flow. It disables the reset button, shows the menu layer with the
 * dialog child, and fills the dialog with the reset title, warning icon, prompt, and confirm and
 * cancel actions. Closing the dialog runs ResetDialogHideListener, which enables the button again.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.DialogMenu;
import com.music.channel.utils.ViewQuery;

class ResetClickListener implements View.OnClickListener {
    final HardwareResetPage page;

    ResetClickListener(HardwareResetPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Disabled first, so a second tap cannot open another dialog before this one closes.
        ViewQuery.$(page.rootView, R.id.btn_reset_factory).setEnabled(false);

        MenuScreen.getInstance().showMenuLayer();
        MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DIALOG, true);
        DialogMenu.getInstance().setOnDialogHideListener(new ResetDialogHideListener(this));
        DialogMenu.getInstance().set(page.context.getString(R.string.reset_system), R.drawable.warning,
                                     page.context.getString(R.string.reset_system_prompt), page.context.getString(R.string.confirm),
                                     new ResetConfirmClickListener(this), page.context.getString(R.string.cancel),
                                     new ResetButtonClickListener(this));
    }
}
