/*
 * Handler tied to the manager; its handleMessage passes the message to the base Handler and reads
 * the message's what code.
 */
package com.music.channel;

import android.os.Handler;
import android.os.Message;

class ServiceMessageHandler extends Handler {
    final MiSoundManager manager;

    ServiceMessageHandler(MiSoundManager manager) {
        super();
        this.manager = manager;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
    }
}
