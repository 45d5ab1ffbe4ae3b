/*
 * Sends a previous command to the remote interface when run. It skips the call if the interface is
 * null and only prints a RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

class PreviousTask implements Runnable {
    
    final MiSoundManager service;
    
    PreviousTask(MiSoundManager service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.previous();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
