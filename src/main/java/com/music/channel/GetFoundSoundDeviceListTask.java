/*
 * Asks the remote interface for the list of found sound devices when run and passes the
 * SoundDeviceList to the optional callback, logging the interface reference first.
 */
package com.music.channel;

import android.os.RemoteException;
import android.util.Log;

import com.music.channel.data.aidl.SoundDeviceList;

class GetFoundSoundDeviceListTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetFoundSoundDeviceListTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Stays null if the interface is null or the call throws anything.
        SoundDeviceList list = null;
        Log.i(MiSoundManager.LOG_TAG, "getFoundSoundDevices===========================mMiSoundService=" + service.remoteService);
        if (service.remoteService != null) {
            try {
                list = service.remoteService.getFoundSoundDeviceList();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
