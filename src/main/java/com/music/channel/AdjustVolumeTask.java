/*
 * Runnable that moves the remote device's volume one step up or down, caches the value in
 * manager.volume and reports the new level to the optional LongCallback. It reads the current
 * volume first and then writes the stepped value, so the two remote calls always run in that
 * order.
 */
package com.music.channel;

import android.os.RemoteException;

class AdjustVolumeTask implements Runnable {
    final MiSoundManager manager;
    final boolean increase;
    final MiSoundManager.LongCallback callback;

    AdjustVolumeTask(MiSoundManager manager, boolean increase, MiSoundManager.LongCallback callback) {
        super();
        this.manager = manager;
        this.increase = increase;
        this.callback = callback;
    }

    public void run() {
        long newVolume;
        long maxVolume = 100;
        long currentVolume = 0;
        // Serves both as the lower bound 0 for the clamp and as the reported value; with no bound
        // service the callback receives 0.
        long result = 0;
        if(manager.remoteService != null) {
            try {
                // If this read throws, currentVolume stays 0, so an increase sends 2 and a
                // decrease sends 0.
                currentVolume = manager.remoteService.getVolume();
                manager.volume = currentVolume;
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }

            // Step the volume by 2, clamped to the range 0..100.
            if(this.increase) {
                // Example: from 99 an increase gives 101, which is capped at 100; from 1 a
                // decrease gives -1, which the check below raises to 0.
                newVolume = currentVolume + 2;
                if(newVolume > maxVolume) {
                    newVolume = maxVolume;
                }
            }
            else {
                newVolume = currentVolume - 2;
                if(newVolume < result) {
                    newVolume = result;
                }
            }

            try {
                // The cached value changes before the remote write, so manager.volume holds the
                // new level even if setVolume throws.
                manager.volume = newVolume;
                manager.remoteService.setVolume(newVolume);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }

            result = newVolume;
        }

        if(callback != null) {
            callback.onCallback(result);
        }
    }
}
