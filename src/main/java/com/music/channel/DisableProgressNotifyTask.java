/*
 * Asks the remote interface to turn off progress notifications when run. It skips the call if the
 * interface is null, only prints a RemoteException and reports nothing back.
 */
package com.music.channel;

import android.os.RemoteException;

class DisableProgressNotifyTask implements Runnable {

    final MiSoundManager service;

    DisableProgressNotifyTask(MiSoundManager service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.disableProgressNotify();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
