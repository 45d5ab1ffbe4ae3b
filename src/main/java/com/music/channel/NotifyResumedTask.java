package com.music.channel;

import android.os.RemoteException;

/**
 * Tells the service that the app came to the foreground. Dropped when no service is bound or the
 * call fails.
 */
class NotifyResumedTask implements Runnable {
    final MiSoundManager manager;

    NotifyResumedTask(MiSoundManager manager) {
        super();
        this.manager = manager;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.notifyResumed();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
