/*
 * Click listener for the player's next button that asks the sound manager to advance, throttled so
 * clicks under a second apart are dropped.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.MiSoundManager;

class PlayerNextClickListener implements View.OnClickListener {
    private long lastClickTime;
    final PlayerPanel panel;

    PlayerNextClickListener(PlayerPanel source) {
        this.panel = source;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within a second
        if (now - this.lastClickTime < 1000) {
            // The time updates even on a dropped click, so taps at t, t+600 and t+1200 ms pass
            // only at t, because each gap is 600 ms.
            this.lastClickTime = now;
            return;
        }
        this.lastClickTime = now;
        this.panel.skipStop = true;
        MiSoundManager.getInstance().next();
    }
}
