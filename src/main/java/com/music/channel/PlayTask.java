/*
 * Sends a play command to the remote interface when run. It skips the call if the interface is
 * null and only prints a RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

class PlayTask implements Runnable {
    
    final MiSoundManager service;
    
    PlayTask(MiSoundManager service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.play();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
