/*
 * Runnable that passes three strings (names, audio id lists, ids) to the remote service's
 * addToPlaylistBatch and reports a FlagMessage to the optional callback. The flag's active is true
 * only when a service is bound and the call returns normally. An unbound service or a
 * RemoteException leaves it false, and the callback still runs.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.FlagMessage;

class AddToPlaylistBatchTask implements Runnable {
    final MiSoundManager manager;
    final String names;
    final String audioIdLists;
    final String ids;
    final MiSoundManager.DataCallback callback;

    AddToPlaylistBatchTask(MiSoundManager manager, String names, String audioIdLists, String ids, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.names = names;
        this.audioIdLists = audioIdLists;
        this.ids = ids;
        this.callback = callback;
    }

    public void run() {
        FlagMessage flag = new FlagMessage();
        flag.active = false;
        if(this.manager.remoteService != null) {
            try {
                this.manager.remoteService.addToPlaylistBatch(this.names, this.audioIdLists, this.ids);
                flag.active = true;
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(this.callback != null) {
            this.callback.onCallback(flag);
        }
    }
}
