/*
 * Runnable that fetches the sound device name from the remote service and hands it to the optional
 * StringCallback on the same thread that runs this task. The callback receives null when no
 * service is bound or the call throws.
 */
package com.music.channel;

import android.os.RemoteException;

class FetchDeviceNameTask implements Runnable {
    final MiSoundManager manager;
    final MiSoundManager.StringCallback callback;

    FetchDeviceNameTask(MiSoundManager manager, MiSoundManager.StringCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        String name = null;
        if(manager.remoteService != null) {
            try {
                name = manager.remoteService.getSoundDeviceName();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(callback != null) {
            callback.onCallback(name);
        }
    }
}
