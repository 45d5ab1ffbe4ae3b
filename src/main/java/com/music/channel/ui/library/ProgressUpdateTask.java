/*
 * Moves the playing row's progress line to the reported position and duration.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ProgressUpdateTask implements Runnable {
	
	final PlaybackProgressListener owner;
	final int position;
	final int duration;
	
	ProgressUpdateTask(PlaybackProgressListener owner, int position, int duration) {
		this.owner = owner;
		this.position = position;
		this.duration = duration;
	}

	@Override
	public void run() {
		if(this.owner.owner.listView != null) {
			SelectableListAdapter adapter = (SelectableListAdapter) this.owner.owner.listView.getAdapter();
			if(adapter != null) {
				// Finds the playing row through the adapter's selected position and the itemView
				// that AudioItemRenderer stores only on the selected row. If that row was last
				// rendered unselected, itemView is null and nothing is updated.
				Audio audio = (Audio) adapter.getItem(adapter.getSelectedPostion());
				if(audio != null && audio.itemView != null) {
					ProgressLine pl = (ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get();
					if(pl != null) {
						pl.setBoth(this.position, this.duration);
					}
				}
			}
		}
	}

}
