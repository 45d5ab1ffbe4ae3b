/*
 * Runnable that deletes several playlists in one remote call by passing the raw ArrayList of
 * names. There is no callback, so a failure shows only as a printed RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

import java.util.ArrayList;

class RemovePlaylistsTask implements Runnable {
    final MiSoundManager manager;
    final ArrayList names;

    RemovePlaylistsTask(MiSoundManager manager, ArrayList names) {
        super();
        this.manager = manager;
        this.names = names;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.removePlaylists(this.names);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
