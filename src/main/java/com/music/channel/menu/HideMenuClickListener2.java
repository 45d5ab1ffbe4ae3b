package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class HideMenuClickListener2 implements View.OnClickListener {
    final AlarmRepeatMenu owner;

    HideMenuClickListener2(AlarmRepeatMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Any tap closes the menu layer through MenuScreen.
        MenuScreen.getInstance().hideMenuLayer();
    }
}
