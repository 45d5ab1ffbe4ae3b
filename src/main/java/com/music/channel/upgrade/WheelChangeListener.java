/*
 * Reacts to a time wheel change by highlighting the new index in the minute wheel's adapter and
 * passing it to the page as a MINUTE update.
 */
package com.music.channel.upgrade;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
	final AlarmEditPage owner;

	WheelChangeListener(AlarmEditPage owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The adapter is read from the minute wheel, whichever wheel raised the event; a null
		// adapter skips only the highlight.
		AlarmEditPage.TimeWheelAdapter adapter = (AlarmEditPage.TimeWheelAdapter)owner.minuteWheel.getViewAdapter();
		if (adapter != null) {
			adapter.setSelectedIndex(newValue);
		}
		owner.updateWheelValue(AlarmEditPage.WheelUnit.MINUTE, newValue);
	}
}
