/*
 * Runnable that fetches a PlayingProgress snapshot from the remote service and passes it to the
 * optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.PlayingProgress;

class GetPlayingProgressTask implements Runnable {
    final MiSoundManager manager;
    final MiSoundManager.DataCallback callback;

    GetPlayingProgressTask(MiSoundManager manager, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        // Null is delivered when no service is bound or a RemoteException is caught, so callers
        // must check for it.
        PlayingProgress progress = null;
        if(manager.remoteService != null) {
            try {
                progress = manager.remoteService.getPlayingProgress();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(this.callback != null) {
            this.callback.onCallback(progress);
        }
    }
}
