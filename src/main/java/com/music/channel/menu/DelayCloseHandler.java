/*
 * Runs the once-a-second countdown of the remaining delay-close time while the delay-close menu
 * shows. Each message 1 carries the seconds left in arg1. The handler writes them as "(hh:mm:ss)"
 * into the selected row's time field, redraws the list, and posts itself again with one second
 * less. Once the count is below zero, the time is cleared and the selection goes back to position
 * 0.
 */
package com.music.channel.menu;

import android.os.Handler;
import android.os.Message;

import com.music.channel.R;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

class DelayCloseHandler extends Handler {
	final DelayCloseMenu menu;
	
	DelayCloseHandler(DelayCloseMenu menu) {
		super();
		this.menu = menu;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch(msg.what) {
		case 1:
			menu.handler.removeMessages(1);
			
			int time = msg.arg1;
			
			// No new message is posted once the menu is hidden, so the chain ends there.
			if(DelayCloseMenu.getInstance().isShowing()) {
				if(time >= 0) {
					// For example 3725 seconds splits into 1 hour, 2 minutes and 5 seconds.
					int hours = time / 3600;
					int minutes = (time % 3600) / 60;
					int seconds = time % 60;
					
					String timeInfo = "("
							+ DisplayUtils.formatNumber2(hours) + ":"
							+ DisplayUtils.formatNumber2(minutes) + ":"
							+ DisplayUtils.formatNumber2(seconds)
							+ ")";

					int pos = ((SelectableListAdapter)menu.listView.getAdapter()).getSelectedPostion();
					
					// Position 0 is the no-delay row and never gets a time.
					if(pos > 0 && pos < menu.delayItems.size()) {
						HashMap<String, Object> item = menu.delayItems.get(pos);
						
						if(item != null) {
							item.put("time", timeInfo);
							
							ViewFinder.$(menu.container, R.id.list_view).notifyDataSetChanged();
						}
					}
				} else {
					int pos = ((SelectableListAdapter)menu.listView.getAdapter()).getSelectedPostion();
					
					if(pos > 0 && pos < menu.delayItems.size()) {
						HashMap<String, Object> item = menu.delayItems.get(pos);
						
						if(item != null) {
							item.put("time", null);
						}
					}
					
					((SelectableListAdapter)menu.listView.getAdapter()).setSelectedPostion(0);
					ViewFinder.$(menu.container, R.id.list_view).notifyDataSetChanged();
				}
				
				/// The message is sent again and again while the menu is showing.
				menu.handler.sendMessageDelayed(
						menu.handler.obtainMessage(1, time - 1, 0), 
						1000L);
			}
			
			break;
		}
	}
}
