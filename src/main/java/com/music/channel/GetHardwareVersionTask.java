/*
 * Calls getHardwareVersion on the remote interface when run and passes the returned string to the
 * optional StringCallback.
 */
package com.music.channel;

import android.os.RemoteException;

class GetHardwareVersionTask implements Runnable {
    
    final MiSoundManager.StringCallback callback;
    final MiSoundManager service;
    
    GetHardwareVersionTask(MiSoundManager service, MiSoundManager.StringCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Remains null when the remote interface is null or the call throws RemoteException.
        String version = null;
        if (service.remoteService != null) {
            try {
                version = service.remoteService.getHardwareVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(version);
        }
    }
}
