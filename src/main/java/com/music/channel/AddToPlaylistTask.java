/*
 * Runnable that asks the bound remote service to add the given audio ids, source id and position
 * to a named playlist, then hands the returned AddToPlaylist to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AddToPlaylist;

class AddToPlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final String audioIds;
    final String sourceId;
    final int position;
    final MiSoundManager.DataCallback callback;

    AddToPlaylistTask(MiSoundManager manager, String playlistName, String audioIds, String sourceId, int position, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.audioIds = audioIds;
        this.sourceId = sourceId;
        this.position = position;
        this.callback = callback;
    }

    public void run() {
        // Stays null when no service is bound or the call throws, so the callback must accept a
        // null result.
        AddToPlaylist result = null;
        if(this.manager.remoteService != null) {
            try {
                result = this.manager.remoteService.addToPlaylist(this.playlistName, this.audioIds, this.sourceId, this.position);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(this.callback != null) {
            this.callback.onCallback(result);
        }
    }
}
