/*
 * Click listener that closes the given MenuScreen's menu layer by calling hideMenuLayer.
 */
package com.music.channel.ui;

import android.view.View;

class MenuCloseListener implements View.OnClickListener {
    final MenuScreen menu;
    
    MenuCloseListener(MenuScreen m) {
        menu = m;
    }

    @Override
    public void onClick(View v) {
        menu.hideMenuLayer();
    }
}
