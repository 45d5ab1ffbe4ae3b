/*
 * Runnable that sends a playlist name and an AudioList to the bound remote service's
 * addToPlaylistBatch2, then reports success to the optional callback as a FlagMessage. The
 * callback runs even when no service is bound or the call throws, so the caller always gets an
 * answer.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.FlagMessage;

class AddToPlaylistBatch2Task implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final AudioList audioList;
    final MiSoundManager.DataCallback callback;

    AddToPlaylistBatch2Task(MiSoundManager manager, String playlistName, AudioList audioList, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.audioList = audioList;
        this.callback = callback;
    }

    public void run() {
        FlagMessage flag = new FlagMessage();
        // Starts as failure and is set true only after the remote call returns without a
        // RemoteException.
        flag.active = false;
        if(manager.remoteService != null) {
            try {
                manager.remoteService.addToPlaylistBatch2(this.playlistName, this.audioList);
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
