/*
 * Sends a system reset to the remote interface when run. It skips the call if the interface is
 * null, only prints a RemoteException and reports nothing back.
 */
package com.music.channel;

import android.os.RemoteException;

class ResetSystemTask implements Runnable {

    final MiSoundManager service;
    
    ResetSystemTask(MiSoundManager service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.resetSystem();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
