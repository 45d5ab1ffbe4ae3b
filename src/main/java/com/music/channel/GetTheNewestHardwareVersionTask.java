/*
 * Calls getTheNewestHardwareVersion on the remote interface when run and passes the returned
 * string to the optional StringCallback.
 */
package com.music.channel;

import android.os.RemoteException;

class GetTheNewestHardwareVersionTask implements Runnable {

    final MiSoundManager.StringCallback callback;
    final MiSoundManager service;
    
    GetTheNewestHardwareVersionTask(MiSoundManager service, MiSoundManager.StringCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Delivered as null when the remote interface is null or the call throws RemoteException.
        String newestVersion = null;
        if (service.remoteService != null) {
            try {
                newestVersion = service.remoteService.getTheNewestHardwareVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(newestVersion);
        }
    }
}
