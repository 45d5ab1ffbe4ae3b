/*
 * Queries remoteService.getLastConnectedSoundDeviceUdn when run and hands the returned string to
 * the callback. If remoteService is null or the call throws RemoteException, the callback gets
 * null instead; with no callback the result is discarded.
 */
package com.music.channel;

import android.os.RemoteException;

class GetLastConnectedDeviceTask implements Runnable {
    final MiSoundManager controller;
    final MiSoundManager.StringCallback callback;
    GetLastConnectedDeviceTask(final MiSoundManager controller, final MiSoundManager.StringCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        String result = null;
        if (this.controller.remoteService != null) {
            try {
                result = this.controller.remoteService.getLastConnectedSoundDeviceUdn();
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
