/*
 * Copies one playback position and duration onto the progress line of the list row at the
 * adapter's selected position. Each step from the list view down to the row view stops quietly on
 * null. An update that arrives before setup, or when no selected row has been rendered, therefore
 * changes nothing.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class UsbMusicProgressUpdateTask implements Runnable {
	
	final ListProgressListener playingProgressListener;
	final int position;
	final int duration;
	UsbMusicProgressUpdateTask(ListProgressListener playingProgressListener, int position, int duration) {
		this.playingProgressListener = playingProgressListener;
		this.position = position;
		this.duration = duration;
	}
	
	@Override
	public void run() {
		// listView stays null until onInitialize runs.
		if(this.playingProgressListener.owner.listView  != null) {
			// The list's adapter wraps the SelectableListAdapter inside a HeaderViewListAdapter,
			// so it is unwrapped before the selected item is looked up.
			SelectableListAdapter adapter = (SelectableListAdapter)((HeaderViewListAdapter)this.playingProgressListener.owner.listView.getRefreshableView().getAdapter()).getWrappedAdapter();
			if(adapter != null) {
				Audio audio = (Audio)adapter.getItem(adapter.getSelectedPostion());
				if(audio != null && audio.itemView != null) {
					ProgressLine progressLine = (ProgressLine)ViewFinder.$(audio.itemView, R.id.progress_line).get();
					if(progressLine != null) {
						progressLine.setBoth(this.position, this.duration);
					}
				}
			}
		}
	}

}
