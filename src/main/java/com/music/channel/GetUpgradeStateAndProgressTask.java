/*
 * Calls getUpgradeStateAndProgress on the remote interface when run and passes the returned
 * string, unparsed, to the optional StringCallback.
 */
package com.music.channel;

import android.os.RemoteException;

class GetUpgradeStateAndProgressTask implements Runnable {
    
    final MiSoundManager.StringCallback callback;
    final MiSoundManager service;
    
    GetUpgradeStateAndProgressTask(MiSoundManager service, MiSoundManager.StringCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Remains null if the remote interface is null or the call throws RemoteException.
        String progress = null;
        if (service.remoteService != null) {
            try {
                progress = service.remoteService.getUpgradeStateAndProgress();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(progress);
        }
    }
}
