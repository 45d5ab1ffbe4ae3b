/*
 * Forwards an hour wheel change to its AlarmEditPage: the wheel's adapter gets the new selected
 * index, then updateTime receives the HOUR unit and that index.
 */
package com.music.channel.upgrade;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class HourWheelListener implements OnWheelChangedListener {
    final AlarmEditPage outer;

    HourWheelListener(AlarmEditPage outer) {
        this.outer = outer;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        AlarmEditPage.WheelAdapter adapter = (AlarmEditPage.WheelAdapter) outer.hourWheel.getViewAdapter();
        // A wheel without an adapter still updates the time.
        if (adapter != null) {
            adapter.setSelectedIndex(newValue);
        }
        outer.updateTime(AlarmEditPage.WheelUnit.HOUR, newValue);
    }

}
