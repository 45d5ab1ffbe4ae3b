/*
 * Sends a seek to the stored position to the remote interface when run. It skips the call if the
 * interface is null and only prints a RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

class SeekTask implements Runnable {

    final MiSoundManager service;
    final long position;
    
    SeekTask(MiSoundManager service, long position) {
        this.service = service;
        this.position = position;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.seek(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
