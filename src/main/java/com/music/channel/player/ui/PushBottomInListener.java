/*
 * Starts the panel's entry sequence: as this push-in starts, the current page's play button and
 * the volume bar fade in; when it ends, the play-mode, song-list and delay buttons start their own
 * push-ins and the bottom block rebounds.
 */
package com.music.channel.player.ui;

import android.view.animation.Animation;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class PushBottomInListener implements Animation.AnimationListener {
	final PlayerPanel owner;

	PushBottomInListener(PlayerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewFinder.$(owner.rootView, R.id.btn_play_mode).startAnimation(owner.pushBottomIn2Anim);
		ViewFinder.$(owner.rootView, R.id.btn_play_song_list).startAnimation(owner.pushBottomIn3Anim);
		ViewFinder.$(owner.rootView, R.id.btn_delay).startAnimation(owner.pushBottomIn4Anim);
		
		ViewFinder.$(owner.rootView, R.id.animation_push_bottom_in_out).startAnimation(owner.rebound2Anim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		int i = owner.viewPager.getCurrentItem();
		// The current item may be out of audioList's range or have no item view yet, and then the
		// play button fade is skipped.
		if (i >= 0 && i < owner.audioList.size()) {
			Audio audio = owner.audioList.get(i);
			if (audio != null && audio.itemView != null) {
				ViewFinder.$(audio.itemView, R.id.btn_play_pause).startAnimation(owner.fadeInAnim);
			}
		}
		owner.volumeSeekBar.startAnimation(owner.fadeInAnim);
	}
}
