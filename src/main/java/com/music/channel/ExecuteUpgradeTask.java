/*
 * Starts the upgrade on the remote interface when run. It skips the call if the interface is null,
 * only prints a RemoteException and gives no result to the caller.
 */
package com.music.channel;

import android.os.RemoteException;

class ExecuteUpgradeTask implements Runnable {

    final MiSoundManager service;
    
    ExecuteUpgradeTask(MiSoundManager service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.executeUpgrade();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
