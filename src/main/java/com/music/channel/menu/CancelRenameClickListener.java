/*
 * Cancel-button handler for the sound device rename page. It hides the soft keyboard when an input
 * method is active, then hides the menu layer without applying any name.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.music.channel.ui.MenuScreen;

class CancelRenameClickListener implements View.OnClickListener {
    final RenameSoundDeviceMenu owner;

    CancelRenameClickListener(RenameSoundDeviceMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // 关闭软键盘
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        MenuScreen.getInstance().hideMenuLayer();
    }
}
