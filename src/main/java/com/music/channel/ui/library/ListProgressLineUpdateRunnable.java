/*
 * Draws one progress update onto the progress line of the row selected in AlbumDetailPage's list.
 * The selected position is read again on each run, so after a tap changes the selection, later
 * updates go to the new row.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ListProgressLineUpdateRunnable implements Runnable {

	final int progress;

	final int duration;

	final ListPlaybackProgressListener listener;

	ListProgressLineUpdateRunnable(ListPlaybackProgressListener listener, int progress, int duration) {
		this.listener = listener;
		this.progress = progress;
		this.duration = duration;
	}

	@Override
	public void run() {

		// The list view may be null, and then the update is dropped.
		if (this.listener.owner.listView != null) {
			ListView listView = this.listener.owner.listView.getRefreshableView();

			if (listView != null) {
				SelectableListAdapter sla = (SelectableListAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();

				if (sla != null) {
					Audio audio = (Audio) sla.getItem(sla.getSelectedPostion());

					// itemView is the row view kept on the Audio. If it is null there is no row to
					// draw on, and the update is skipped.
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
}
