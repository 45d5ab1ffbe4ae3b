/*
 * Runnable that removes the audio at an index from a named playlist through the remote service,
 * stores the returned long in a LongValue's position and passes it to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.LongValue;

class RemoveAudioFromPlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String playlistName;
    final int index;
    final MiSoundManager.DataCallback callback;

    RemoveAudioFromPlaylistTask(MiSoundManager manager, String playlistName, int index, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.playlistName = playlistName;
        this.index = index;
        this.callback = callback;
    }

    public void run() {
        // Created before the bound check, so the callback always gets a LongValue; position is
        // assigned only after a successful remote call.
        LongValue result = new LongValue();
        if(this.manager.remoteService != null) {
            try {
                result.position = this.manager.remoteService.removeAudioFromPlaylist(this.playlistName, this.index);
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
