/*
 * Delayed step posted by CancelUpgradeListener that closes the activity; the owner's context must
 * be a MiSoundActivity or the cast throws.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundActivity;

class FinishActivityTask implements Runnable {
    final CancelUpgradeListener listener;
    
    FinishActivityTask(CancelUpgradeListener cancelListener) {
    	listener = cancelListener;
    }

    @Override
    public void run() {
        ((MiSoundActivity) listener.owner.context).finish();
    }
}
