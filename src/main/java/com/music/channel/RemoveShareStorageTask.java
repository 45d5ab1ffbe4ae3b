/*
 * Asks the remote interface to remove the share storage for the given host when run, then calls
 * the optional callback with null.
 */
package com.music.channel;

import android.os.RemoteException;

class RemoveShareStorageTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    final String host;
    
    RemoveShareStorageTask(MiSoundManager service, String host, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.host = host;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.removeShareStorage(host);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The callback runs only inside the interface check, so nothing is reported when the
            // interface is null. After a RemoteException it is still called with null.
            if (callback != null) {
                callback.onCallback(null);
            }
        }
    }
}
