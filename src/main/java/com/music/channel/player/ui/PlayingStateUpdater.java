/*
 * Runnable that toggles playback from a reported queue state. PLAYING pauses, detaches the page's
 * progress listener, clears the breath handler's message 1 and shows the play icon.
 * PAUSED_PLAYBACK or STOPPED starts play, schedules message 1 one second out and shows the pause
 * icon.
 */
package com.music.channel.player.ui;

import android.util.Log;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class PlayingStateUpdater implements Runnable {
	final PlayingStateHandler owner;
	final String state;

	PlayingStateUpdater(PlayingStateHandler owner, String state) {
		this.owner = owner;
		this.state = state;
	}

	@Override
	public void run() {
		// A null state, or any other value, leaves playback and the button unchanged.
		if (state != null) {
			Log.i(PlayingBarPage.TAG, "getPlayQueueState=============playingState="
					+ state);
			if ("PLAYING".equals(state)) {
				MiSoundManager.getInstance().removeOnPlayingProgressListener(owner.listener.page.playingProgressListener);
				owner.listener.page.breathHandler.removeMessages(1);
				MiSoundManager.getInstance().pause();
				ViewFinder.$(owner.listener.page.rootView, R.id.btn_play_pause_image).setImageResource(R.drawable.bottom_bar_play_selector);
			} else if ("PAUSED_PLAYBACK".equals(state)) {
				MiSoundManager.getInstance().play();
				// Removing message 1 before sending it again leaves one pending message, not two.
				owner.listener.page.breathHandler.removeMessages(1);
				owner.listener.page.breathHandler.sendEmptyMessageDelayed(
						1, 1000L);
				ViewFinder.$(owner.listener.page.rootView, R.id.btn_play_pause_image).setImageResource(R.drawable.bottom_bar_pause_selector);
			} else if ("STOPPED".equals(state)) {
				MiSoundManager.getInstance().play();
				owner.listener.page.breathHandler.removeMessages(1);
				owner.listener.page.breathHandler.sendEmptyMessageDelayed(
						1, 1000L);
				ViewFinder.$(owner.listener.page.rootView, R.id.btn_play_pause_image).setImageResource(R.drawable.bottom_bar_pause_selector);
			}
		}
	}
}
