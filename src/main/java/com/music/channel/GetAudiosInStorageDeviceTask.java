/*
 * Asks the remote interface, through getAudiosInStorageDevice, for audio items on the storage
 * device named by storageId when run. It forwards start and count unchanged and hands the
 * AudioList to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AudioList;

class GetAudiosInStorageDeviceTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    final int start;
    final int count;
    final String storageId;

    GetAudiosInStorageDeviceTask(MiSoundManager service, String storageId, int start, int count, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.storageId = storageId;
        this.start = start;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stays null if the remote interface is null or the call throws RemoteException. The
        // callback is still called with null then.
        AudioList list = null;
        if (service.remoteService != null) {
            try {
                list = service.remoteService.getAudiosInStorageDevice(storageId, start, count);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
