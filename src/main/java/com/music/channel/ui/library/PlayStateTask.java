/*
 * Updates the page's preview state from one play-state change, using playPending and the list
 * view's tag, both set by PlayToggleListener.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class PlayStateTask implements Runnable {
	
	final PagePlayStateListener owner;
	final PlayState state;
	
	PlayStateTask(PagePlayStateListener owner, PlayState state) {
		this.owner = owner;
		this.state = state;
	}

	@Override
	public void run() {
		// A one-time transport that is transitioning or playing means the preview has started: the
		// flag and the tag clear and progress updates begin.
		if("ONETIME".equals(this.state.transport) && 
				(("TRANSITIONING".equals(this.state.transportState)) 
				|| ("PLAYING".equals(this.state.transportState)))) {
			this.owner.owner.playPending = false;
			this.owner.owner.listView.setTag(null);
			MiSoundManager.getInstance().addOnPlayingProgressListener(this.owner.owner.progressListener);
		} else if(this.owner.owner.playPending && "STOPPED".equals(this.state.transportState)) {
			// While a request is pending, a STOPPED state only clears the flag and keeps the row
			// selection.
			this.owner.owner.playPending = false;
		} else {
			this.owner.owner.playPending = false;
			if(this.owner.owner.listView != null) {
				SelectableListAdapter adapter = (SelectableListAdapter) this.owner.owner.listView.getAdapter();
				if(adapter != null) {
					// A non-null tag marks a requested row whose playback is not yet confirmed, so
					// its selection is kept.
					if(this.owner.owner.listView.getTag() == null) {
						adapter.setSelectedPostion(-1);
					}
					MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.owner.progressListener);
				}
			}
		}
	}

}
