/*
 * When the delay button is clicked and is not yet selected, it is marked as selected and the
 * panel's shared showAnimSet is restarted on its click image; a click on a button that is already
 * selected does nothing.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class DelayClickListener implements View.OnClickListener {
	final PlayerPanel page;

	DelayClickListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		boolean selected = ViewFinder.$(page.rootView, R.id.btn_delay).isSelected();
		if (!selected) {
			ViewFinder.$(page.rootView, R.id.btn_delay).setSelected(true);
			// Any running animation is cleared first, so showAnimSet starts again from the
			// beginning.
			ViewFinder.$(page.rootView, R.id.btn_delay_image_click).clearAnimation();
			ViewFinder.$(page.rootView, R.id.btn_delay_image_click).startAnimation(page.showAnimSet);
		}
	}
}
