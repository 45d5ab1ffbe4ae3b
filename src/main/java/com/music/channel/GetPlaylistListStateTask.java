/*
 * Fetches the PlaylistListState from the remote interface when run and passes it to the optional
 * callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.PlaylistListState;

class GetPlaylistListStateTask implements Runnable {
    
    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetPlaylistListStateTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Stays null when the remote interface is null or the call throws RemoteException. The
        // callback is still invoked with null then.
        PlaylistListState state = null;
        if (service.remoteService != null) {
            try {
                state = service.remoteService.getPlaylistListState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(state);
        }
    }
}
