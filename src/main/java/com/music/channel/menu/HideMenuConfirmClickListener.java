/*
 * Confirm handler: hides the menu layer first, then calls the owner's listener onConfirm if one is
 * set.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class HideMenuConfirmClickListener implements View.OnClickListener {
    final DeleteDialogMenu owner;

    HideMenuConfirmClickListener(DeleteDialogMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MenuScreen.getInstance().hideMenuLayer();
        if (null != owner.listener) {
            owner.listener.onConfirm();
        }
    }
}
