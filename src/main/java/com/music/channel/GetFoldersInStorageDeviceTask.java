/*
 * Asks the remote interface for folders on the storage device named by storageId when run. It
 * forwards start and count unchanged to getFoldersInStorageDevice and hands the FolderList to the
 * optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.FolderList;

class GetFoldersInStorageDeviceTask implements Runnable {
    
    final int start;
    final int count;
    final String storageId;
    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetFoldersInStorageDeviceTask(MiSoundManager service, String storageId, int start, int count, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.storageId = storageId;
        this.start = start;
        this.count = count;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Left null when the remote interface is null or the call throws RemoteException, and
        // passed to the callback as null.
        FolderList list = null;
        if (service.remoteService != null) {
            try {
                list = service.remoteService.getFoldersInStorageDevice(storageId, start, count);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
