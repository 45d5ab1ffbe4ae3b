/*
 * Back-button handler for the subscribed channel count menu: a click hides the menu layer through
 * the MenuScreen singleton and never reads the stored owner.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class ChannelBackClickListener implements View.OnClickListener {
    final ChannelCountMenu owner;

    ChannelBackClickListener(ChannelCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MenuScreen.getInstance().hideMenuLayer();
    }
}
