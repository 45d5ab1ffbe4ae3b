/*
 * Fetches the SystemState from the remote interface when run and passes it to the optional
 * callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.SystemState;

class GetSystemStateTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetSystemStateTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Stays null when the remote interface is null or the call throws RemoteException. The
        // callback still runs with that null.
        SystemState state = null;
        if (service.remoteService != null) {
            try {
                state = service.remoteService.getSystemState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(state);
        }
    }
}
