/*
 * Applies a reported play state to the share music list. It resumes progress tracking when
 * one-time playback starts, skips one stop event, and otherwise drops the selection and stops
 * tracking.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class ShareMusicPlayStateUpdater implements Runnable {
	
	final PlayStateChangeListener parent;
	
	final PlayState state;

	ShareMusicPlayStateUpdater(PlayStateChangeListener parent, PlayState state) {
		this.parent = parent;
		this.state = state;
	}

	@Override
	public void run() {

		// Once one-time playback is transitioning or playing, the pending request is settled:
		// loaded and the list tag are cleared and progress events are followed again.
		if ("ONETIME".equals(state.transport)
				&& ("TRANSITIONING".equals(state.transportState)
				|| "PLAYING".equals(state.transportState))) {
			parent.owner.loaded = false;
			parent.owner.musicListView.setTag(null);
			MiSoundManager.getInstance().addOnPlayingProgressListener(
					parent.owner.playingProgressListener);
		} else if (parent.owner.loaded
				&& "STOPPED".equals(state.transportState)) {
			// skip first stopped event of one time music
			parent.owner.loaded = false;
		} else {
			// Any other state ends progress tracking, and loaded is cleared in every branch.
			parent.owner.loaded = false;

			if (parent.owner.musicListView != null) {
				ListView listView = parent.owner.musicListView
						.getRefreshableView();
				if (listView != null) {
					HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView
							.getAdapter();
					SelectableListAdapter selected = (SelectableListAdapter) adapter
							.getWrappedAdapter();
					if (selected != null) {
						// A non-null tag means the user has requested a new audio that hasn't
						// started yet, so its selection is kept. Only when the tag is null is the
						// selection cleared to -1.
						if (parent.owner.musicListView.getTag() == null) {
							selected.setSelectedPostion(-1);
						}
						MiSoundManager
								.getInstance()
								.removeOnPlayingProgressListener(
										parent.owner.playingProgressListener);
					}
				}
			}
		}
	}
}
