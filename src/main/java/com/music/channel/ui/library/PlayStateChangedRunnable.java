/*
 * Reacts to a player state change on the search page. When a ONETIME transport is transitioning or
 * playing, it clears the pending flag and the list tag and subscribes to progress. On other states
 * it unsubscribes and may clear the row selection. The list tag holds the count of the audio whose
 * play SearchMusicPlayClickListener requested.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

	class PlayStateChangedRunnable implements Runnable{
		final PlayStateObserver owner;
		final PlayState playState;

		PlayStateChangedRunnable(PlayStateObserver owner, PlayState playState){
			this.owner=owner;
			this.playState = playState;
		}

		@Override
		public void run() {
			if ("ONETIME".equals(this.playState.transport)
					&& ("TRANSITIONING".equals(this.playState.transportState) || "PLAYING"
							.equals(this.playState.transportState))) {
				this.owner.owner.pendingPlay = false;
				this.owner.owner.listView.setTag(null);
				MiSoundManager.getInstance().addOnPlayingProgressListener(
						this.owner.owner.playingProgressListener);
			} else {
				// A STOPPED state that arrives while a play request is pending only clears the
				// flag, and the selection and progress listener stay as they are.
				if(this.owner.owner.pendingPlay && "STOPPED".equals(playState.transportState)){
					this.owner.owner.pendingPlay = false;
					return;
				}
				this.owner.owner.pendingPlay = false;
				// A null listView or ListView is tolerated here, and so is a null wrapped adapter.
				if(this.owner.owner.listView!=null){
				ListView list = this.owner.owner.listView
						.getRefreshableView();
				if (list != null) {
					SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) list
							.getAdapter()).getWrappedAdapter();
					if (adapter != null) {
						// The selection is dropped only when no play request is tagged on the
						// list, so a tagged row keeps its highlight.
						if (this.owner.owner.listView.getTag() == null) {
							adapter.setSelectedPostion(-1);
						} 
						MiSoundManager.getInstance().removeOnPlayingProgressListener(
								this.owner.owner.playingProgressListener);
					}
				}
				}
			}
		}
	}
