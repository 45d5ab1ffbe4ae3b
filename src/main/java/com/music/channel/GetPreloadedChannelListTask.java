/*
 * Runnable that fetches the preloaded channel list as an AlbumOrRadioList from the remote service
 * and passes it to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AlbumOrRadioList;

class GetPreloadedChannelListTask implements Runnable {
    final MiSoundManager manager;
    final MiSoundManager.DataCallback callback;

    GetPreloadedChannelListTask(MiSoundManager manager, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        // Null reaches the callback if no service is bound or the remote call throws.
        AlbumOrRadioList list = null;
        if(manager.remoteService != null) {
            try {
                list = manager.remoteService.getPreloadedChannelList();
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
