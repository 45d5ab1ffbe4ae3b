/*
 * Handles a tap in the sound-device list. It connects to the chosen device, refreshes the channel
 * list and playing bar if they are showing, and closes the menu.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.MenuScreen;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.audiolist.edit.ChannelListPage;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    
    DeviceItemClickListener(SoundDeviceListMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SoundDevice userItem = (SoundDevice)parent.getAdapter().getItem(position);

        if (userItem != null) {
            // The proxy is reset before the connect call, and the device is identified by its udn.
            MiSoundManager.getInstance().resetProxy();
            MiSoundManager.getInstance().connectSoundDevice(userItem.udn, true);
            
            // Only pages that are currently showing get refreshed.
            if(ChannelListPage.getInstance().isShowing()) {
                ChannelListPage.getInstance().checkConnectedState();
            }
            
            if(PlayingBarPage.getInstance().isShowing())
            {
                PlayingBarPage.getInstance().updateUI();
            }
        }
        
        // This also runs when the adapter returns null, so every tap closes the menu.
        MenuScreen.getInstance().hideMenuLayer();
    }
    
    final SoundDeviceListMenu parent;
}
