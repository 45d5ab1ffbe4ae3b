/*
 * Runnable that asks the bound remote service to start progress notifications; it does nothing
 * when no service is bound and only prints a RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

class EnableProgressNotifyTask implements Runnable {
    final MiSoundManager manager;

    EnableProgressNotifyTask(MiSoundManager manager) {
        super();
        this.manager = manager;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.enableProgressNotify();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
