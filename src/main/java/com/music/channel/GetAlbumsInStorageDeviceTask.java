/*
 * Asks the remote interface for albums on the storage device named by storageId when run. It
 * passes storageId, start and count to getAlbumsInStorageDevice unchanged and hands the
 * AlbumOrRadioList to the callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AlbumOrRadioList;

class GetAlbumsInStorageDeviceTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    final int start;
    final int count;
    final String storageId;

    GetAlbumsInStorageDeviceTask(MiSoundManager service, String storageId, int start, int count, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.storageId = storageId;
        this.start = start;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Left null when the remote interface is null or the call throws RemoteException. The
        // callback, if set, still runs with null in those cases.
        AlbumOrRadioList list = null;
        if (service.remoteService != null) {
            try {
                list = service.remoteService.getAlbumsInStorageDevice(storageId, start, count);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
