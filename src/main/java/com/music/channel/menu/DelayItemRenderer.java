/*
 * Fills one delay row from its map. The title is always set. The check icon shows only on the
 * selected row, and the remaining time shows there only when a time string is set.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

class DelayItemRenderer implements SelectableListAdapter.ItemRenderer {
	final DelayCloseMenu menu;
	
	DelayItemRenderer(DelayCloseMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onRenderView(int seq, int selectedSeq, View childView, Object itemObject) {
		@SuppressWarnings("unchecked")
		HashMap<String, Object> item = (HashMap<String, Object>)itemObject;
		
		if(item != null) {
			ViewFinder.$(childView, R.id.title).setText((String)item.get("title"));
			
			// Rows that are not selected hide both the icon and the time.
			if(seq == selectedSeq) {
				ViewFinder.$(childView, R.id.select_icon).show();
				
				String timeInfo = (String)item.get("time");
				
				// A null time, set when the countdown expires or not yet set, hides the time view.
				if(timeInfo != null) {
					ViewFinder.$(childView, R.id.remains_time).show();
					ViewFinder.$(childView, R.id.remains_time).setText(timeInfo);
				} else {
					ViewFinder.$(childView, R.id.remains_time).gone();
				}
			} else {
				ViewFinder.$(childView, R.id.select_icon).gone();
				ViewFinder.$(childView, R.id.remains_time).gone();
			}
		}
	}
}
