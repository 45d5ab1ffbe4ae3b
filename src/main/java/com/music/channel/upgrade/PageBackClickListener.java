/*
 * Returns from the alarm editor to the alarm list without saving.
 */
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
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_CLOCK, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
