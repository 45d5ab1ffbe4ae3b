/*
 * Runnable that sends a volume to the remote service as given, with no clamping and no callback;
 * unlike AdjustVolumeTask it leaves manager.volume unchanged.
 */
package com.music.channel;

import android.os.RemoteException;

class SetVolumeTask implements Runnable {
    final MiSoundManager manager;
    final long volume;

    SetVolumeTask(MiSoundManager manager, long volume) {
        super();
        this.manager = manager;
        this.volume = volume;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.setVolume(this.volume);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
