/*
 * Draws one progress update onto the progress line of the row selected in UsbStoragePage's
 * single-track list. The selected position is read again on each run, so updates follow whichever
 * row is selected.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ProgressLineUpdateRunnable implements Runnable {

	final int progress;

	final int duration;

	final UsbStoragePlaybackProgressListener listener;

	ProgressLineUpdateRunnable(UsbStoragePlaybackProgressListener listener, int progress, int duration) {
		this.listener = listener;
		this.progress = progress;
		this.duration = duration;
	}

	@Override
	public void run() {
		// A null list view drops the update.
		if (this.listener.owner.singleMusicListView != null) {
			SelectableListAdapter sla = (SelectableListAdapter) ((HeaderViewListAdapter)
					(this.listener.owner.singleMusicListView.getRefreshableView().getAdapter())
			).getWrappedAdapter();

			if (sla != null) {
				Audio audio = (Audio) sla.getItem(sla.getSelectedPostion());

				// itemView is the row view kept on the Audio. Without it, or without a progress
				// line in it, nothing is drawn.
				if (audio != null && audio.itemView != null) {
					ViewFinder f = ViewFinder.$(audio.itemView, R.id.progress_line);
					ProgressLine pl = (ProgressLine) f.get();

					if (pl != null) {
						pl.setBoth(this.progress, this.duration);
					}
				}
			}
		}
	}
}
