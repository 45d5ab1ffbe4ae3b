/*
 * Runnable that reads the tip voice volume from the remote service and reports it to the optional
 * LongCallback.
 */
package com.music.channel;

import android.os.RemoteException;

class GetTipVoiceVolumeTask implements Runnable {
    final MiSoundManager manager;
    final MiSoundManager.LongCallback callback;

    GetTipVoiceVolumeTask(MiSoundManager manager, MiSoundManager.LongCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        // The int is widened to long for the callback. It stays 0 when no service is bound or the
        // call throws, so a real 0 cannot be told apart from a failure.
        int volume = 0;
        if(manager.remoteService != null) {
            try {
                volume = manager.remoteService.getTipVoiceVolume();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(callback != null) {
            callback.onCallback(volume);
        }
    }
}
