/*
 * Returns from the alarm list to the settings screen with a push-right transition.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class ListBackClickListener implements View.OnClickListener {
	final AlarmListPage owner;

	ListBackClickListener(AlarmListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true,
				R.anim.push_left_in, R.anim.push_right_out);
	}
}
