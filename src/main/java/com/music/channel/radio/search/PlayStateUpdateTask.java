/*
 * Reacts to one PlayState for the page reached through parent.page. Every branch clears its
 * playRequested flag, and the page's progress listener is attached or detached to match.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class PlayStateUpdateTask implements Runnable {
	final PlayState state;
	final PlayStateChangedListener parent;
	
	PlayStateUpdateTask(final PlayStateChangedListener parent, final PlayState state) {
		this.parent = parent;
		this.state = state;
	}
	
	@Override
	public void run() {
		// A ONETIME transport that is transitioning or playing means playback has started, so the
		// list view's tag is cleared and progress updates are subscribed.
		if ("ONETIME".equals(state.transport) && 
			("TRANSITIONING".equals(state.transportState) || 
			 "PLAYING".equals(state.transportState))) {
			
			parent.page.playRequested = false;
			
			parent.page.pullListView.setTag(null);
			MiSoundManager.getInstance().addOnPlayingProgressListener(parent.page.progressListener);
			
		} else if (parent.page.playRequested && "STOPPED".equals(state.transportState)) {
			parent.page.playRequested = false;
			
		} else {
			parent.page.playRequested = false;
			
			if (null != parent.page.pullListView) {
				final ListView listView = (ListView)parent.page.pullListView.getRefreshableView();
				if (null != listView) {
					// A non-null tag on the list view keeps the current row highlighted; the
					// selection is reset to -1 only when there is no tag.
					if (null == parent.page.pullListView.getTag()) {
						final SelectableListAdapter adapter = (SelectableListAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
						adapter.setSelectedPostion(-1);
					}

					MiSoundManager.getInstance().removeOnPlayingProgressListener(parent.page.progressListener);
				}
			}
		}
	}
}
