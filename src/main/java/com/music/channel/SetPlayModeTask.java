/*
 * Runnable that passes a play mode string to the remote service with no reply. Nothing happens
 * without a bound service, and a RemoteException is only printed.
 */
package com.music.channel;

import android.os.RemoteException;

class SetPlayModeTask implements Runnable {
    final MiSoundManager manager;
    final String mode;

    SetPlayModeTask(MiSoundManager manager, String mode) {
        super();
        this.manager = manager;
        this.mode = mode;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.setPlayMode(mode);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
