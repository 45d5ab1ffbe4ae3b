/*
 * Hides the menu layer on click; DialogMenu installs it as the default cancel action when no
 * cancel listener is given.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class DialogCancelHideClickListener implements View.OnClickListener {
    final DialogMenu owner;

    DialogCancelHideClickListener(DialogMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MenuScreen.getInstance().hideMenuLayer();
    }
}
