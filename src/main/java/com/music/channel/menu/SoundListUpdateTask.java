/*
 * Does the same unpacking as DeviceListUpdateTask, but the device list goes to updateDeviceList on
 * the object three owner links above a FoundDevicesCallback.
 */
package com.music.channel.menu;

import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.data.aidl.SoundDeviceList;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class SoundListUpdateTask implements Runnable {
    
    SoundListUpdateTask(FoundDevicesCallback parent, AidlMessage result) {
        this.parent = parent;
        this.result = result;
    }
    
    @Override
    public void run() {
        
        // The progress bar is hidden before the null check, so a null result still clears it.
        RootScreen.getInstance().hideProgressBar();
        
        // Null passes this cast, but other AidlMessage types throw ClassCastException.
        SoundDeviceList soundDeviceList = (SoundDeviceList)this.result;
        
        if(soundDeviceList != null) {
            parent.owner.owner.owner.updateDeviceList(
                    (ArrayList<SoundDevice>)soundDeviceList.devices,
                    soundDeviceList.selectedIndex);
        }
    }
    
    final FoundDevicesCallback parent;
    final AidlMessage result;
}
