/*
 * Toggles playback on the UI thread after PlayingStateCallback posts this runnable with the
 * reported playing state. If the result is an active FlagMessage, the progress listener is
 * detached and playback is paused, and the play icon is shown. Otherwise, including when the
 * result is null, playback starts and the pause icon is shown.
 */
package com.music.channel.player.ui;

import android.widget.ImageView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FlagMessage;

class PlayPauseToggleRunnable implements Runnable {
	final PlayingStateCallback owner;
	final AidlMessage result;

	PlayPauseToggleRunnable(PlayingStateCallback owner, AidlMessage result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		// The result must be either a FlagMessage or null; any other AidlMessage type makes this
		// cast throw.
		FlagMessage fm = (FlagMessage) result;
		if (fm != null && fm.active) {
			MiSoundManager.getInstance().removeOnPlayingProgressListener(
					owner.owner.page.progressListener);
			// Any queued message with what value 2 is removed from the progress handler, together
			// with the listener removed above.
			owner.owner.page.progressHandler
					.removeMessages(2);
			MiSoundManager.getInstance().pause();
			((ImageView) owner.view).setImageResource(R.drawable.btn_player_play_selector);
		} else {
			MiSoundManager.getInstance().play();
			((ImageView) owner.view).setImageResource(R.drawable.btn_player_pause_selector);
		}
	}
}
