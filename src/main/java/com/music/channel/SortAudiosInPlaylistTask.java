/*
 * Runnable that asks the remote service to sort a named playlist by a key string and an order
 * string, then passes the returned long, held in LongValue.position, to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.LongValue;

class SortAudiosInPlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final String sortKey;
    final String sortOrder;
    final MiSoundManager.DataCallback callback;

    SortAudiosInPlaylistTask(MiSoundManager manager, String playlistName, String sortKey, String sortOrder, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.sortKey = sortKey;
        this.sortOrder = sortOrder;
        this.callback = callback;
    }

    public void run() {
        // Always handed to the callback, even when no service is bound or the call throws;
        // position is assigned only on a normal return.
        LongValue result = new LongValue();
        if(this.manager.remoteService != null) {
            try {
                result.position = this.manager.remoteService.sortAudiosInPlaylist(this.playlistName, this.sortKey, this.sortOrder);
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
