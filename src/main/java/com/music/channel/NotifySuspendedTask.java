package com.music.channel;

import android.os.RemoteException;

/**
 * Tells the service that the app went to the background. Dropped when no service is bound or the
 * call fails.
 */
class NotifySuspendedTask implements Runnable {
    final MiSoundManager manager;

    NotifySuspendedTask(MiSoundManager manager) {
        super();
        this.manager = manager;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.notifySuspended();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
