/*
 * Moves the selected row's progress line to a reported position and duration. It finds the
 * selected audio through the adapter and reaches the row through the itemView that
 * SearchItemRenderer stored.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class SearchMusicProgressUpdateRunnable implements Runnable{

	final PlayProgressForwarder owner;
	final int duration;
	final int position; 
	SearchMusicProgressUpdateRunnable(PlayProgressForwarder playingProgressListener, int position, int duration){
		this.owner = playingProgressListener;
		this.position = position;
		this.duration = duration;
	}

	@Override
	public void run() {
		// Each step checks for null, so a missing list, adapter, audio or view ends the update
		// silently.
		if(owner.owner.listView!=null){
		ListView list = owner.owner.listView
				.getRefreshableView();
		if (list != null) {
			SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) list
					.getAdapter()).getWrappedAdapter();
			if (adapter != null) {
				// A selected position of -1 means no row is selected, and the null check on the
				// result relies on getItem returning null in that case.
				Audio audio = (Audio) adapter.getItem(adapter.getSelectedPostion());
				if (audio != null && audio.itemView != null) {
					ProgressLine progressLine = (ProgressLine) ViewFinder.$(audio.itemView,
							R.id.progress_line).get();
					if (progressLine != null) {
						progressLine.setBoth(position, duration);
					}
				}
			}
		}
		}
	} 
	
}
