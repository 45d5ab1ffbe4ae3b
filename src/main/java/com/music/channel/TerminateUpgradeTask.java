/*
 * Asks the remote interface to end the upgrade when run. It skips the call if the interface is
 * null, only prints a RemoteException and reports nothing back.
 */
package com.music.channel;

import android.os.RemoteException;

class TerminateUpgradeTask implements Runnable {

    final MiSoundManager service;
    
    TerminateUpgradeTask(MiSoundManager service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.terminateUpgrade();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
