/*
 * Writes a new update type string through remoteService.setUpdateType when run, the write side of
 * GetUpdateTypeTask. No result or error reaches the caller: a null service skips it and a
 * RemoteException is printed.
 */
package com.music.channel;

import android.os.RemoteException;

class SetUpdateTypeTask implements Runnable {
    final MiSoundManager controller;
    final String updateType;

    SetUpdateTypeTask(final MiSoundManager controller, final String updateType) {
        this.controller = controller;
        this.updateType = updateType;
    }

    @Override
    public void run() {
        if (this.controller.remoteService != null) {
            try {
                this.controller.remoteService.setUpdateType(this.updateType);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
