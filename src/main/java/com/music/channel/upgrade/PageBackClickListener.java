package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class PageBackClickListener implements View.OnClickListener {
	final AlarmEditPage owner;

	PageBackClickListener(AlarmEditPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Leaves without sending anything, so unsaved edits are dropped from the server's view.
		MainAppScreen.getInstance().switchChildUI("8", true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
