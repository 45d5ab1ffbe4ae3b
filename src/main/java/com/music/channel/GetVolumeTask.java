/*
 * Runnable that reads the device volume from the remote service, caches it in manager.volume and
 * reports it to the optional LongCallback.
 */
package com.music.channel;

import android.os.RemoteException;

class GetVolumeTask implements Runnable {
    final MiSoundManager manager;
    final MiSoundManager.LongCallback callback;

    GetVolumeTask(MiSoundManager manager, MiSoundManager.LongCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        long volume = 0;
        if(manager.remoteService != null) {
            try {
                volume = manager.remoteService.getVolume();
                // The cache changes only after a successful read; on failure, or with no service,
                // the callback gets 0 and manager.volume keeps its earlier value.
                manager.volume = volume;
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(callback != null) {
            callback.onCallback(volume);
        }
    }
}
