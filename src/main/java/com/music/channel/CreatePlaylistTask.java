/*
 * Runnable that asks the remote service to create a named playlist from an audio id string and a
 * source id, then passes the resulting NewPlaylist to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.NewPlaylist;

class CreatePlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final String audioIds;
    final String sourceId;
    final MiSoundManager.DataCallback callback;

    CreatePlaylistTask(MiSoundManager manager, String playlistName, String audioIds, String sourceId, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.audioIds = audioIds;
        this.sourceId = sourceId;
        this.callback = callback;
    }

    public void run() {
        // Remains null if no service is bound or the call throws, and that null is still delivered
        // to the callback.
        NewPlaylist playlist = null;
        if(this.manager.remoteService != null) {
            try {
                playlist = this.manager.remoteService.createPlaylist(this.playlistName, this.audioIds, this.sourceId);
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
