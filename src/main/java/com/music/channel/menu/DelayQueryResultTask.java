/*
 * Applies the delay-to-stop answer to the list: it selects the row whose seconds match and, when a
 * remaining time is given, starts the countdown.
 */
package com.music.channel.menu;

import com.music.channel.utils.SelectableListAdapter;

class DelayQueryResultTask implements Runnable {
	final DelayQueryCallback callback;
	final String result;
	
	DelayQueryResultTask(DelayQueryCallback callback, String result) {
		this.callback = callback;
		this.result = result;
	}
	
	@Override
	public void run() {
		if(callback.menu.container != null) {
			if(result != null) {
				// The result is "<delay seconds>,<remaining seconds>".
				String[] temps = result.split(",");
				
				// A null, malformed or empty answer selects the no-delay row.
				if(temps == null 
						|| temps.length != 2 
						|| temps[0] == null 
						|| temps[0].equals("")) {
					((SelectableListAdapter)callback.menu.listView.getAdapter()).setSelectedPostion(0);
				} else {
					// Integer.parseInt throws NumberFormatException on text that is not a number,
					// and nothing here catches it.
					int delayedTime = Integer.parseInt(temps[0]);
					
					// For example "1800,754" selects row 2 and starts the countdown at 754
					// seconds.
					if(delayedTime == 20 * 60) {
						((SelectableListAdapter)callback.menu.listView.getAdapter()).setSelectedPostion(1);
					} else if(delayedTime == 30 * 60) {
						((SelectableListAdapter)callback.menu.listView.getAdapter()).setSelectedPostion(2);
					} else if(delayedTime == 60 * 60) {
						((SelectableListAdapter)callback.menu.listView.getAdapter()).setSelectedPostion(3);
					} else if(delayedTime == 90 * 60) {/// 90 mins
						((SelectableListAdapter)callback.menu.listView.getAdapter()).setSelectedPostion(4);
					} else {
						((SelectableListAdapter)callback.menu.listView.getAdapter()).setSelectedPostion(0);
						
						// An unknown delay selects row 0 and starts no countdown.
						return;
					}
					
					if(temps[1] != null && !temps[1].equals("")) {
						int remainsTime = Integer.parseInt(temps[1]);
						
						callback.menu.handler.removeMessages(1);
						
						// The countdown starts only while the menu shows, matching the handler,
						// which stops posting once the menu is hidden.
						if(DelayCloseMenu.getInstance().isShowing()) {
							callback.menu.handler.
								sendMessage(
									callback.menu.handler.
										obtainMessage(1, remainsTime, 0));
						}
					}
				}
			} else {
				((SelectableListAdapter)callback.menu.listView.getAdapter()).setSelectedPostion(0);
			}
		}
	}
}
