/*
 * A view click listener built with its AlarmRepeatMenu; onClick ignores the clicked view and calls
 * the shared MenuScreen instance.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class AlarmRepeatHideMenuClickListener implements View.OnClickListener {
    final AlarmRepeatMenu owner;

    AlarmRepeatHideMenuClickListener(AlarmRepeatMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Any tap closes the menu layer through MenuScreen.
        MenuScreen.getInstance().hideMenuLayer();
    }
}
