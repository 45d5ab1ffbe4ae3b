/*
 * Cancel handler for RenameChannelMenu: closes the soft keyboard if the input method is active,
 * then hides the menu layer without touching the playlist.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.music.channel.ui.MenuScreen;

class RenameChannelCancelClickListener implements View.OnClickListener {
    final RenameChannelMenu owner;

    RenameChannelCancelClickListener(RenameChannelMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is dismissed before the layer goes, using the clicked view's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        MenuScreen.getInstance().hideMenuLayer();
    }
}
