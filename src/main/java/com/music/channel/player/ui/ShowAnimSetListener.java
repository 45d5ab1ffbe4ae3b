/*
 * Runs when the bottom-bar animation this listener is attached to finishes, and acts on the
 * selected flags of two buttons. If the mode button is selected, its String tag is read and the
 * next mode is chosen. That mode is sent to MiSoundManager, and the two mode images, the label and
 * the tag are updated to match. After that, if the delay button is selected, a ShowMenuTask is
 * posted through the panel's run().
 */
package com.music.channel.player.ui;

import android.view.animation.Animation;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

/**
 * After the mode animation, a selected mode button advances the play mode. The icon, pressed icon,
 * label and tag change with it. The tag holds the current mode, so all of them must change along
 * with setPlayMode, or the next press reads a stale mode.
 */
class ShowAnimSetListener implements Animation.AnimationListener {
	/**
	 * Provides rootView for every view lookup, context for the label strings and run() for posting
	 * the menu task.
	 */
	final PlayerPanel owner;

	ShowAnimSetListener(PlayerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (ViewFinder.$(owner.rootView, R.id.btn_play_mode).isSelected()) {
			// Cleared so that a later animation end does not cycle again unless the button is
			// selected anew.
			ViewFinder.$(owner.rootView, R.id.btn_play_mode).setSelected(false);
			// A null tag matches no branch, since each check calls equals on the constant, and
			// falls to the final else. For example, tag "REPEAT_SHUFFLE" moves to REPEAT_ONE with
			// the single-play icons and label.
			String playMode = (String) ViewFinder.$(owner.rootView, R.id.btn_play_mode).getTag();
			// Cycle: REPEAT_ALL to REPEAT_SHUFFLE to REPEAT_ONE to REPEAT_ALL.
			if ("REPEAT_ALL".equals(playMode)) {
				MiSoundManager.getInstance().setPlayMode("REPEAT_SHUFFLE");
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_random_selector);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_random_n);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_text).setText(owner.context.getString(R.string.random_play));
				ViewFinder.$(owner.rootView, R.id.btn_play_mode).setTag("REPEAT_SHUFFLE");
			} else if ("REPEAT_SHUFFLE".equals(playMode)) {
				MiSoundManager.getInstance().setPlayMode("REPEAT_ONE");
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_single_selector);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_single_n);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_text).setText(owner.context.getString(R.string.single_play));
				ViewFinder.$(owner.rootView, R.id.btn_play_mode).setTag("REPEAT_ONE");
			} else if ("REPEAT_ONE".equals(playMode)) {
				MiSoundManager.getInstance().setPlayMode("REPEAT_ALL");
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_order_selector);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_order_n);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_text).setText(owner.context.getString(R.string.order_play));
				ViewFinder.$(owner.rootView, R.id.btn_play_mode).setTag("REPEAT_ALL");
			} else if ("NORMAL".equals(playMode)) {
				// NORMAL moves to the same REPEAT_SHUFFLE state as REPEAT_ALL does, so it joins
				// the main cycle at its second step.
				MiSoundManager.getInstance().setPlayMode("REPEAT_SHUFFLE");
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_random_selector);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_random_n);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_text).setText(owner.context.getString(R.string.random_play));
				ViewFinder.$(owner.rootView, R.id.btn_play_mode).setTag("REPEAT_SHUFFLE");
			} else if ("RANDOM".equals(playMode)) {
				// RANDOM moves to REPEAT_ONE, as REPEAT_SHUFFLE does. Each branch writes a REPEAT_
				// value into the tag, so later presses stay in the three-mode cycle.
				MiSoundManager.getInstance().setPlayMode("REPEAT_ONE");// 设置单曲播放
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_single_selector);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_single_n);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_text).setText(owner.context.getString(R.string.single_play));
				ViewFinder.$(owner.rootView, R.id.btn_play_mode).setTag("REPEAT_ONE");
			} else if ("SHUFFLE".equals(playMode)) {
				// SHUFFLE is handled like RANDOM: the next mode is REPEAT_ONE.
				MiSoundManager.getInstance().setPlayMode("REPEAT_ONE");// 设置单曲播放
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_single_selector);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_single_n);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_text).setText(owner.context.getString(R.string.single_play));
				ViewFinder.$(owner.rootView, R.id.btn_play_mode).setTag("REPEAT_ONE");
			} else {
				// Any other tag value, including null, resets the mode, the icons and the label to
				// REPEAT_ALL.
				MiSoundManager.getInstance().setPlayMode("REPEAT_ALL");// 设置列表循环
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image).setImageResource(R.drawable.btn_player_order_selector);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_image_click).setImageResource(R.drawable.player_order_n);
				ViewFinder.$(owner.rootView, R.id.btn_play_mode_text).setText(owner.context.getString(R.string.order_play));
				ViewFinder.$(owner.rootView, R.id.btn_play_mode).setTag("REPEAT_ALL");
			}
		}
		// Checked separately from the mode button, so one animation end can both change mode and
		// open the menu.
		if (ViewFinder.$(owner.rootView, R.id.btn_delay).isSelected()) {
			// The task is given this listener rather than the panel. This line runs whether or not
			// the mode branch ran above.
			owner.run(new ShowMenuTask(this));
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
