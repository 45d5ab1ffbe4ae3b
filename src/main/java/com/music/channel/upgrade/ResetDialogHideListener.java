/*
 * Runs when the reset dialog hides: clears the page's resetting flag and enables the reset button
 * that ResetClickListener disabled.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.menu.DialogMenu;
import com.music.channel.utils.ViewQuery;

class ResetDialogHideListener implements DialogMenu.OnHideListener {
    final ResetClickListener page;

    ResetDialogHideListener(ResetClickListener page) {
        this.page = page;
    }

    @Override
    public void onHide() {
        page.page.resetting = false;
        ViewQuery.$(page.page.rootView, R.id.btn_reset_factory).setEnabled(true);
    }
}
