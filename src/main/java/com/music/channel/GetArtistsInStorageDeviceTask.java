/*
 * Asks the remote interface for artists on the storage device named by storageId when run. It
 * forwards start and count unchanged to getArtistsInStorageDevice and delivers the ArtistList to
 * the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.ArtistList;

class GetArtistsInStorageDeviceTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    final int start;
    final int count;
    final String storageId;

    GetArtistsInStorageDeviceTask(MiSoundManager service, String storageId, int start, int count, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.storageId = storageId;
        this.start = start;
        this.count = count;
        this.callback = callback;
    }


    @Override
    public void run() {
        // Delivered as null when the remote interface is null or a RemoteException is thrown, so
        // callers cannot tell those cases from an empty null reply.
        ArtistList list = null;
        if (service.remoteService != null) {
            try {
                list = service.remoteService.getArtistsInStorageDevice(storageId, start, count);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
