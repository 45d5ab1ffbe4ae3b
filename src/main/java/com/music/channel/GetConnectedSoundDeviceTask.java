/*
 * Asks the remote interface for the currently connected SoundDevice when run and passes it to the
 * optional callback.
 */
package com.music.channel;

import android.os.RemoteException;
import android.util.Log;

import com.music.channel.data.aidl.SoundDevice;

class GetConnectedSoundDeviceTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetConnectedSoundDeviceTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Stays null when the interface is null or the call throws RemoteException, and the
        // callback then receives null.
        SoundDevice device = null;
        // Logs the interface reference before the null check, so a missing interface shows up in
        // the log as null.
        Log.i(MiSoundManager.LOG_TAG, "getConnectedSoundDevice==================mTargetSoundDevice: mMiSoundService=" + service.remoteService);
        if (service.remoteService != null) {
            try {
                device = service.remoteService.getConnectedSoundDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(device);
        }
    }
}
