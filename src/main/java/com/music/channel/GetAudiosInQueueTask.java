/*
 * Runnable that fetches one page of a named queue's audios from the remote service and passes the
 * AudioList to the optional callback. The callback gets null if no service is bound or the call
 * throws.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AudioList;

class GetAudiosInQueueTask implements Runnable {
    final MiSoundManager manager;
    final String queueName;
    final int page;
    final MiSoundManager.DataCallback callback;

    GetAudiosInQueueTask(MiSoundManager manager, String queueName, int page, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.queueName = queueName;
        this.page = page;
        this.callback = callback;
    }

    public void run() {
        AudioList list = null;
        if(this.manager.remoteService != null) {
            try {
                // Page length is AppConfig.COUNT_ITEM_PER_PAGE, 20 by default, the same as the
                // other paged list tasks.
                list = this.manager.remoteService.getAudiosInQueue(this.queueName, this.page, AppConfig.COUNT_ITEM_PER_PAGE);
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
