/*
 * Closes the menu layer when its view is tapped, with no other effect on the device list.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class SoundDeviceListHideMenuClickListener implements View.OnClickListener {

    SoundDeviceListHideMenuClickListener(SoundDeviceListMenu parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View view) {
        MenuScreen.getInstance().hideMenuLayer();
    }
    
    final SoundDeviceListMenu parent;
}
