/*
 * StringCallback that takes a device name, which may be null, and posts a ConnectTask for it
 * through RootScreen.run.
 */
package com.music.channel;

import com.music.channel.ui.RootScreen;

class ConnectCallbackHandler implements MiSoundManager.StringCallback {
    final ResumeUiRunnable owner;

    ConnectCallbackHandler(ResumeUiRunnable owner) {
        super();
        this.owner = owner;
    }

    public void onCallback(String deviceName) {
        RootScreen.getInstance().run(new ConnectTask(this, deviceName));
    }
}
