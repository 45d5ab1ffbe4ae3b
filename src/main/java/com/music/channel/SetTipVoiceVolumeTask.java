/*
 * Runnable that forwards an int and a boolean to the remote service's setTipVoiceVolume, with no
 * callback, so the caller gets no confirmation. It skips the call when no service is bound and
 * only prints a RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

class SetTipVoiceVolumeTask implements Runnable {
    final MiSoundManager manager;
    final int volumeType;
    final boolean enabled;

    SetTipVoiceVolumeTask(MiSoundManager manager, int volumeType, boolean enabled) {
        super();
        this.manager = manager;
        this.volumeType = volumeType;
        this.enabled = enabled;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.setTipVoiceVolume(volumeType, enabled);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
