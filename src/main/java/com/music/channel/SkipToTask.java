/*
 * Sends a skipTo with the stored position to the remote interface when run, then notifies the
 * optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

class SkipToTask implements Runnable {

    final MiSoundManager service;
    final long position;
    final MiSoundManager.DataCallback callback;
    
    SkipToTask(MiSoundManager service, long position, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.position = position;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.skipTo(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Called with null even when the interface is null or the call threw, so it marks only
        // that the task finished.
        if (callback != null) {
            callback.onCallback(null);
        }
    }
}
