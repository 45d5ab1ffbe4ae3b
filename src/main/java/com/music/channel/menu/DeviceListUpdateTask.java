/*
 * Unpacks a device-list result and passes its devices and selected index to the owning
 * SoundDeviceListMenu, which it reaches through the callback's parent.
 */
package com.music.channel.menu;

import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.data.aidl.SoundDeviceList;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class DeviceListUpdateTask implements Runnable {
    
    DeviceListUpdateTask(DeviceListCallback parent, AidlMessage result) {
        this.parent = parent;
        this.result = result;
    }
    
    @Override
    public void run() {
        
        // The progress bar is hidden first, even when the result is null.
        RootScreen.getInstance().hideProgressBar();
        
        // A null result passes this cast, but any other AidlMessage subtype throws
        // ClassCastException.
        SoundDeviceList soundDeviceList = (SoundDeviceList)this.result;
        
        if(soundDeviceList != null) {
            parent.parent.updateDeviceList(
                    (ArrayList<SoundDevice>)soundDeviceList.devices,
                    soundDeviceList.selectedIndex);
        }
    }
    
    final DeviceListCallback parent;
    final AidlMessage result;
}
