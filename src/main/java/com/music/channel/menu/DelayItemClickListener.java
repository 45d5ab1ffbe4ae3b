/*
 * Handles a tap on a delay row. It maps the position to seconds, sends them to MiSoundManager, and
 * marks the row selected. Then it stops the countdown and closes the sheet.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class DelayItemClickListener implements AdapterView.OnItemClickListener {
	final DelayCloseMenu menu;
	
	DelayItemClickListener(DelayCloseMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int delayTime = 0;
		
		// Positions 1 to 4 map to 1200, 1800, 3600 and 5400 seconds; position 0 or any other sends
		// 0.
		switch(position) {
		case 1:
			delayTime = 20 * 60;
			break;
		case 2:
			delayTime = 30 * 60;
			break;
		case 3:
			delayTime = 60 * 60;
			break;
		case 4:
			delayTime = 90 * 60;
			break;
		default:
			break;
		}
		
		MiSoundManager.getInstance().delayToStop(delayTime);
		
		((SelectableListAdapter)menu.listView.getAdapter()).setSelectedPostion(position);
		
		// onHide stops the countdown and hides the progress bar before the sheet closes; no
		// remaining time is requested afterwards.
		menu.onHide();
		
		ViewFinder.$(menu.container, R.id.animation_push_bottom_in_out).startAnimation(menu.pushOutAnimation);
	}
}
