/*
 * When run, calls unlockBrowsingAudioListUpdate on the controller's proxy rather than its
 * remoteService, doing nothing if proxy is null.
 */
package com.music.channel;

class UnlockBrowsingAudioListUpdateTask implements Runnable {
    final MiSoundManager controller;
    UnlockBrowsingAudioListUpdateTask(final MiSoundManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (this.controller.proxy != null) {
            this.controller.proxy.unlockBrowsingAudioListUpdate();
        }
    }
}
