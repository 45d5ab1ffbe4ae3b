/*
 * Runnable that asks the remote service to create a named playlist and fill it from an AudioList
 * in one call, then passes the returned NewPlaylist to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.NewPlaylist;

class CreateAndAddToPlaylistBatchTask implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final AudioList audioList;
    final MiSoundManager.DataCallback callback;

    CreateAndAddToPlaylistBatchTask(MiSoundManager manager, String playlistName, AudioList audioList, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.audioList = audioList;
        this.callback = callback;
    }

    public void run() {
        // Null reaches the callback when no service is bound or the call throws a RemoteException.
        NewPlaylist playlist = null;
        if(this.manager.remoteService != null) {
            try {
                playlist = this.manager.remoteService.createAndAddToPlaylistBatch(this.playlistName, this.audioList);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(this.callback != null) {
            this.callback.onCallback(playlist);
        }
    }
}
