/*
 * Sends a share storage host with its username and password to the manager's remote interface when
 * run. The boolean reply is wrapped in a FlagMessage and passed to the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.FlagMessage;

class AddShareStorageTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    final String host;
    final String username;
    final String password;
    
    AddShareStorageTask(MiSoundManager service, String host, String username, String password, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.host = host;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Stays false when the remote interface is null or the call throws RemoteException, so the
        // callback then receives a FlagMessage with active set to false.
        boolean ret = false;
        if (service.remoteService != null) {
            try {
                ret = service.remoteService.addShareStorage(host, username, password);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            FlagMessage msg = new FlagMessage();
            msg.active = ret;
            callback.onCallback(msg);
        }
    }
}
