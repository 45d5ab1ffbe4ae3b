/*
 * Runnable that forwards three raw Lists (names, audio id lists, ids) to the remote service's
 * createPlaylistBatch and reports a FlagMessage to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.FlagMessage;

import java.util.List;

class CreatePlaylistBatchTask implements Runnable {
    final MiSoundManager manager;
    /**
     * The lists are stored by reference, so any change the caller makes before run executes is
     * what the remote call receives.
     */
    final List names;
    final List audioIdLists;
    final List ids;
    final MiSoundManager.DataCallback callback;

    CreatePlaylistBatchTask(MiSoundManager manager, List names, List audioIdLists, List ids, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.names = names;
        this.audioIdLists = audioIdLists;
        this.ids = ids;
        this.callback = callback;
    }

    public void run() {
        FlagMessage flag = new FlagMessage();
        // Set true only after a normal return.
        flag.active = false;
        if(this.manager.remoteService != null) {
            try {
                this.manager.remoteService.createPlaylistBatch(this.names, this.audioIdLists, this.ids);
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
