/*
 * Runnable that removes the audios named by an id string from a playlist through the remote
 * service, stores the returned long in LongValue.position and passes it to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.LongValue;

class RemoveAudiosFromPlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final String audioIds;
    final MiSoundManager.DataCallback callback;

    RemoveAudiosFromPlaylistTask(MiSoundManager manager, String playlistName, String audioIds, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.audioIds = audioIds;
        this.callback = callback;
    }

    public void run() {
        // Never null for the callback; position is set only after a successful remote call.
        LongValue result = new LongValue();
        if(this.manager.remoteService != null) {
            try {
                result.position = this.manager.remoteService.removeAudiosFromPlaylist(this.playlistName, this.audioIds);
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
