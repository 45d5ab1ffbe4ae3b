/*
 * Back-button handler for the added-music count menu: a click hides the menu layer through the
 * MenuScreen singleton and never reads the stored owner.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class AudioBackClickListener implements View.OnClickListener {
    final AudioCountMenu owner;

    AudioBackClickListener(AudioCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MenuScreen.getInstance().hideMenuLayer();
    }
}
