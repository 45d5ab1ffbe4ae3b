/*
 * Runnable that sends an AlbumOrRadioList to the remote service's createPlaylistBatch2 and reports
 * the outcome to the optional callback as a FlagMessage.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.data.aidl.FlagMessage;

class CreatePlaylistBatch2Task implements Runnable {
    final MiSoundManager manager;
    final AlbumOrRadioList albumList;
    final MiSoundManager.DataCallback callback;

    CreatePlaylistBatch2Task(MiSoundManager manager, AlbumOrRadioList albumList, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.albumList = albumList;
        this.callback = callback;
    }

    public void run() {
        FlagMessage flag = new FlagMessage();
        // Stays false when no service is bound or the call throws; only a normal return sets it to
        // true, and the callback runs in every case.
        flag.active = false;
        if(manager.remoteService != null) {
            try {
                manager.remoteService.createPlaylistBatch2(albumList);
                flag.active = true;
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(callback != null) {
            callback.onCallback(flag);
        }
    }
}
