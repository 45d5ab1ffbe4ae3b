package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

/**
 * Moves the progress line of the share page's currently selected audio row to a given progress and
 * duration, as delivered by ShareMusicPlayingProgressListener.
 */
class ProgressLineUpdater implements Runnable {
	
	final ShareMusicPlayingProgressListener parent;
	
	final int progress;
	final int duration;

	ProgressLineUpdater(ShareMusicPlayingProgressListener parent, int progress, int duration) {
		this.parent = parent;
		this.progress = progress;
		this.duration = duration;
	}

	@Override
	public void run() {
    	// Nothing is drawn while the page has no music list view.
    	if (parent.owner.musicListView != null) {
    		ListView listView = parent.owner.musicListView.getRefreshableView();
    		// The pull-to-refresh list wraps the SelectableListAdapter in a HeaderViewListAdapter,
    		// so the selection has to be read from the wrapped adapter.
    		HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
    		SelectableListAdapter selected = (SelectableListAdapter) adapter.getWrappedAdapter();
    		if (selected != null) {
    			// The row is found through the Audio's own itemView rather than by list position.
    			// An audio without a view, such as one that is not on screen, is skipped, and so
    			// is a missing progress line.
    			Audio audio = (Audio) selected.getItem(selected.getSelectedPostion());
    			if (audio != null && audio.itemView != null) {
    				ProgressLine progressLine = (ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get();
    				if (progressLine != null) {
    					progressLine.setBoth(progress, duration);
    				}
    			}
    		}
    	}
	}
}
