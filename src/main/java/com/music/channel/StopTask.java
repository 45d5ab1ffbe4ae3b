/*
 * Sends a stop command to the remote interface when run. It skips the call if the interface is
 * null and only prints a RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

class StopTask implements Runnable {

    final MiSoundManager service;
    
    StopTask(MiSoundManager service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null ) {
            try {
                service.remoteService.stop();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
