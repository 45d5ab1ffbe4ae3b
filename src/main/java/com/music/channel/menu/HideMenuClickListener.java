/*
 * Hides the menu layer on click; unlike the confirm variant it never calls the owner's listener.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class HideMenuClickListener implements View.OnClickListener {
    final DeleteDialogMenu owner;

    HideMenuClickListener(DeleteDialogMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MenuScreen.getInstance().hideMenuLayer();
    }
}
