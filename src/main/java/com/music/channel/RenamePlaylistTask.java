/*
 * Runnable that renames a playlist through the remote service and passes the returned long, held
 * in LongValue.position, to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.LongValue;

class RenamePlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String oldName;
    final String newName;
    final MiSoundManager.DataCallback callback;

    RenamePlaylistTask(MiSoundManager manager, String oldName, String newName, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.oldName = oldName;
        this.newName = newName;
        this.callback = callback;
    }

    public void run() {
        // Unlike the other LongValue tasks, the callback gets null when no service is bound. With
        // a bound service it gets a LongValue whose position is set only if the call returns
        // normally.
        LongValue result = null;
        if(manager.remoteService != null) {
            result = new LongValue();
            try {
                result.position = manager.remoteService.renamePlaylist(this.oldName, this.newName);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(callback != null) {
            callback.onCallback(result);
        }
    }
}
