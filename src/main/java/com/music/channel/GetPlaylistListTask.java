/*
 * Runnable that fetches one page of the playlist list from the remote service, sized by
 * AppConfig.COUNT_ITEM_PER_PAGE, and passes the PlaylistList to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.PlaylistList;

class GetPlaylistListTask implements Runnable {
    final MiSoundManager manager;
    final int page;
    final MiSoundManager.DataCallback callback;

    GetPlaylistListTask(MiSoundManager manager, int page, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.page = page;
        this.callback = callback;
    }

    public void run() {
        // Stays null if no service is bound or the call throws; the callback still runs with that
        // null.
        PlaylistList list = null;
        if(this.manager.remoteService != null) {
            try {
                list = this.manager.remoteService.getPlaylistList(this.page, AppConfig.COUNT_ITEM_PER_PAGE);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(this.callback != null) {
            this.callback.onCallback(list);
        }
    }
}
