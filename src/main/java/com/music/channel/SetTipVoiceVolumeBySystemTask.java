/*
 * Runnable that tells the remote service whether tip voice volume should follow the system, with
 * no callback. An unbound service skips the call, and a RemoteException is only printed.
 */
package com.music.channel;

import android.os.RemoteException;

class SetTipVoiceVolumeBySystemTask implements Runnable {
    final MiSoundManager manager;
    final boolean enabled;

    SetTipVoiceVolumeBySystemTask(MiSoundManager manager, boolean enabled) {
        super();
        this.manager = manager;
        this.enabled = enabled;
    }

    public void run() {
        if(this.manager.remoteService != null) {
            try {
                this.manager.remoteService.setTipVoiceVolumeBySystem(this.enabled);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
