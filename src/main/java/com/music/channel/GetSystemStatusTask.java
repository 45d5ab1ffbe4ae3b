/*
 * Fetches the SystemStatus from the remote interface when run and passes it to the optional
 * callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.SystemStatus;

class GetSystemStatusTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetSystemStatusTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Left null when the remote interface is null or the call throws RemoteException. The
        // callback receives null in that case.
        SystemStatus systemStatus = null;
        if (service.remoteService != null) {
            try {
                systemStatus = service.remoteService.getSystemStatus();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(systemStatus);
        }
    }
}
