/*
 * Handles taps on the play/pause button. It asks MiSoundManager for the current playing state, and
 * the answer comes back through PlayingStateHandler to the page. At the same time it stops the
 * looping breathing pulse and plays the second breathing animation as tap feedback.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.MiSoundManager;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayingBarPage page;

    PlayPauseClickListener(PlayingBarPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The state is only requested here; the reply arrives later through PlayingStateHandler,
        // and the visual reset below does not wait for it.
        MiSoundManager.getInstance().getPlayingState(new PlayingStateHandler(this));
        this.page.playPauseAnimView2.clearAnimation();
        this.page.playPauseAnimView2.setVisibility(View.GONE);
        // Removes the queued pulse message so the looping pulse does not show up again during the
        // tap animation.
        this.page.breathHandler.removeMessages(1);
        this.page.playPauseAnimView3.clearAnimation();
        this.page.playPauseAnimView3.setVisibility(View.GONE);
        this.page.playPauseAnimView2.setVisibility(View.VISIBLE);
        this.page.playPauseAnimView2.startAnimation(this.page.breathing2Animation);
    }
}
