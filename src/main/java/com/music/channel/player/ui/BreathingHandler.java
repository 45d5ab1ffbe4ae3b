/*
 * Drives the looping breathing pulse on the play/pause button: message 1 shows the third animation
 * view, starts its animation and posts itself again after 2000 ms, so the pulse repeats until
 * message 1 is removed.
 */
package com.music.channel.player.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BreathingHandler extends Handler {
    final PlayingBarPage page;

    BreathingHandler(PlayingBarPage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        case 1:
            // Removing pending copies first keeps at most one message 1 queued, so repeated sends
            // do not stack into faster pulses.
            this.page.breathHandler.removeMessages(1);
            this.page.playPauseAnimView3.setVisibility(View.VISIBLE);
            this.page.playPauseAnimView3.startAnimation(this.page.breathing3Animation);
            this.page.breathHandler.sendEmptyMessageDelayed(1, 2000);
            break;
        }
    }
}
