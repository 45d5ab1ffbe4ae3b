/*
 * Writes a new update mode string through remoteService.setUpdateMode when run, the write side of
 * GetUpdateModeTask. No result or error reaches the caller: a null service skips it and a
 * RemoteException is printed.
 */
package com.music.channel;

import android.os.RemoteException;

class SetUpdateModeTask implements Runnable {
    final MiSoundManager controller;
    final String updateMode;
    SetUpdateModeTask(final MiSoundManager controller, final String updateMode) {
        this.controller = controller;
        this.updateMode = updateMode;
    }

    @Override
    public void run() {
        if (this.controller.remoteService != null) {
            try {
                this.controller.remoteService.setUpdateMode(this.updateMode);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
