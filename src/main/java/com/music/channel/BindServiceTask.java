/*
 * Runnable that binds the intent's service through the manager's shared ServiceConnection, whose
 * callbacks then fill in manager.remoteService.
 */
package com.music.channel;

import android.content.Context;
import android.content.Intent;

class BindServiceTask implements Runnable {
    final MiSoundManager manager;
    final Context context;
    final Intent intent;

    BindServiceTask(MiSoundManager manager, Context context, Intent intent) {
        super();
        this.manager = manager;
        this.context = context;
        this.intent = intent;
    }

    public void run() {
        // Flag value 1 is Context.BIND_AUTO_CREATE.
        this.context.bindService(this.intent, manager.serviceConnection, 1);
    }
}
