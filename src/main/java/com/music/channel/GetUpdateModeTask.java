/*
 * Reads the update mode string from remoteService.getUpdateMode when run and delivers it to the
 * callback, the read side of SetUpdateModeTask. A non-null callback always runs once, with null if
 * the service is null or the call throws.
 */
package com.music.channel;

import android.os.RemoteException;

class GetUpdateModeTask implements Runnable {
    final MiSoundManager.StringCallback callback;
    final MiSoundManager controller;
    GetUpdateModeTask(final MiSoundManager controller, final MiSoundManager.StringCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = null;
        if (this.controller.remoteService != null) {
            try {
                result = this.controller.remoteService.getUpdateMode();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (this.callback != null) {
            this.callback.onCallback(result);
        }
    }
}
