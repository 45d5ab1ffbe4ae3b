/*
 * Runnable that reads the current play mode string from the remote service and hands it to the
 * optional StringCallback; the callback gets null when no service is bound or the call throws.
 */
package com.music.channel;

import android.os.RemoteException;

class GetPlayModeTask implements Runnable {
    final MiSoundManager manager;
    final MiSoundManager.StringCallback callback;

    GetPlayModeTask(MiSoundManager manager, MiSoundManager.StringCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        String mode = null;
        if(manager.remoteService != null) {
            try {
                mode = manager.remoteService.getPlayMode();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(callback != null) {
            callback.onCallback(mode);
        }
    }
}
