/*
 * Runnable that looks up one playlist by name through the remote service and hands the Playlist to
 * the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.Playlist;

class GetPlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String name;
    final MiSoundManager.DataCallback callback;

    GetPlaylistTask(MiSoundManager manager, String name, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.name = name;
        this.callback = callback;
    }

    public void run() {
        // Null when no service is bound or the call throws a RemoteException; the callback
        // receives it either way.
        Playlist playlist = null;
        if(this.manager.remoteService != null) {
            try {
                playlist = this.manager.remoteService.getPlaylist(this.name);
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
