/*
 * Runnable that asks the remote service whether tip voice volume follows the system setting, and
 * reports the answer to the optional callback in a FlagMessage.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.FlagMessage;

class IsTipVoiceVolumeBySystemTask implements Runnable {
    final MiSoundManager manager;
    final MiSoundManager.DataCallback callback;

    IsTipVoiceVolumeBySystemTask(MiSoundManager manager, MiSoundManager.DataCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        // Null means no service was bound. The FlagMessage is created before the call, so a
        // RemoteException still delivers one, without the remote answer applied.
        FlagMessage flag = null;
        if(manager.remoteService != null) {
            flag = new FlagMessage();
            try {
                flag.active = manager.remoteService.isTipVoiceVolumeBySystem();
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }

        if(callback != null) {
            callback.onCallback(flag);
        }
    }
}
