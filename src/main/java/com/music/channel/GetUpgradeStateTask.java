/*
 * Calls getUpgradeState on the remote interface when run and passes the returned string to the
 * optional StringCallback.
 */
package com.music.channel;

import android.os.RemoteException;

class GetUpgradeStateTask implements Runnable {

    final MiSoundManager.StringCallback callback;
    final MiSoundManager service;
    
    GetUpgradeStateTask(MiSoundManager service, MiSoundManager.StringCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    
    @Override
    public void run() {
        // Stays null when the remote interface is null or the call throws RemoteException.
        String state = null;
        if (service.remoteService != null) {
            try {
                state = service.remoteService.getUpgradeState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(state);
        }
    }
}
