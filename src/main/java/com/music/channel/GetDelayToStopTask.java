/*
 * Reads a string from remoteService.getDelayToStop when run and passes it to the callback. A null
 * service or a RemoteException leaves the result null, which the callback still receives; a null
 * callback drops the result.
 */
package com.music.channel;

import android.os.RemoteException;

class GetDelayToStopTask implements Runnable {
    final MiSoundManager controller;
    final MiSoundManager.StringCallback callback;
    GetDelayToStopTask(final MiSoundManager controller, final MiSoundManager.StringCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = null;
        if (this.controller.remoteService != null) {
            try {
                result = this.controller.remoteService.getDelayToStop();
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
