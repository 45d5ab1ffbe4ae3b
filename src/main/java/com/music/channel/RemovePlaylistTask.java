/*
 * Runnable that asks the remote service to delete one playlist by name, with no callback. It does
 * nothing when no service is bound, and a RemoteException is only printed.
 */
package com.music.channel;

import android.os.RemoteException;

class RemovePlaylistTask implements Runnable {
    final MiSoundManager manager;
    final String name;

    RemovePlaylistTask(MiSoundManager manager, String name) {
        super();
        this.manager = manager;
        this.name = name;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.removePlaylist(this.name);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
