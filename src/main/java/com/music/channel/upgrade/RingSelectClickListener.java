/*
 * Opens the alarm repeat menu layer and seeds it with the edited alarm's triggerTime as the
 * weekday mask.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.AlarmRepeatMenu;

class RingSelectClickListener implements View.OnClickListener {
	final AlarmEditPage owner;

	RingSelectClickListener(AlarmEditPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MenuScreen.getInstance().showMenuLayer();
		MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_ALARM_REPEAT, true);
		// Needs currentAlarm to be set; it is set when the editor data is loaded.
		AlarmRepeatMenu.getInstance().updateUI((int)owner.currentAlarm.triggerTime);
	}
}
