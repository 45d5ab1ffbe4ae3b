/*
 * When run, calls unlockChannelListUpdate on the controller's proxy, not the remoteService, and
 * does nothing when proxy is null.
 */
package com.music.channel;

class UnlockChannelListUpdateTask implements Runnable {
    final MiSoundManager controller;
    UnlockChannelListUpdateTask(final MiSoundManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (this.controller.proxy != null) {
            this.controller.proxy.unlockChannelListUpdate();
        }
    }
}
