/*
 * Runnable that sends a new order string for a named playlist to the remote service, then passes
 * the returned long, held in LongValue.position, to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.LongValue;

class ReorderPlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final String order;
    final MiSoundManager.DataCallback callback;

    ReorderPlaylistTask(MiSoundManager manager, String playlistName, String order, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.order = order;
        this.callback = callback;
    }

    public void run() {
        // Created before the bound check, so the callback always receives a LongValue, even with
        // no service or after a RemoteException.
        LongValue result = new LongValue();
        if(this.manager.remoteService != null) {
            try {
                result.position = this.manager.remoteService.reorderPlaylist(this.playlistName, this.order);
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
