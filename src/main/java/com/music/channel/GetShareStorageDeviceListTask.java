/*
 * Fetches the list of share storage devices from the remote interface when run and passes the
 * StorageDeviceList to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.StorageDeviceList;

class GetShareStorageDeviceListTask implements Runnable {
    
    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetShareStorageDeviceListTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Remains null if the remote interface is null or a RemoteException is thrown. The
        // callback then receives null.
        StorageDeviceList list = null;
        if (service.remoteService != null) {
            try {
                list = service.remoteService.getShareStorageDeviceList();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
