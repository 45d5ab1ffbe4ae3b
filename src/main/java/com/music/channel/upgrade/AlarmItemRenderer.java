/*
 * Binds one Alarm to a list row: title text and enabled state, a repeat summary, a toggle switch
 * and a delete button. The shared listeners on AlarmListPage read back the tags set here to find
 * their alarm.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AlarmItemRenderer implements SelectableListAdapter.ItemRenderer {
	final AlarmListPage owner;

	AlarmItemRenderer(AlarmListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onRenderView(int position, int total, View view, Object object) {
		Alarm alarm = (Alarm)object;
		if (alarm != null) {
			ViewFinder.$(view, R.id.title).setText(alarm.time);
			ViewFinder.$(view, R.id.title).setEnabled(alarm.enabled);
			// triggerTime is cast to int and read as the weekday repeat mask that describeRepeat
			// turns into text.
			ViewFinder.$(view, R.id.desc).setText(owner.describeRepeat((int)alarm.triggerTime));
			// switch bar
			ViewFinder.$(view, R.id.btn_switch_container).setSelected(alarm.enabled);
			// The switch carries the Alarm object itself, so SwitchClickListener changes the same
			// instance held in the page's list.
			ViewFinder.$(view, R.id.btn_switch_container).setTag(alarm);
			ViewFinder.$(view, R.id.btn_switch_container).setOnClickListener(owner.switchListener);
			// delete bar
			ViewFinder.$(view, R.id.btn_delete).setTag(position);
			ViewFinder.$(view, R.id.btn_delete).setOnClickListener(owner.deleteListener);
		}
	}
}
