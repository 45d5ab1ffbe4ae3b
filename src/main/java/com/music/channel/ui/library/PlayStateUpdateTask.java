/*
 * Reconciles the audio list with a reported play state. A confirmed one-time start clears the
 * pending markers and resumes progress updates; in other states the highlight may be dropped and
 * progress updates stop.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class PlayStateUpdateTask implements Runnable {
	
	final UsbMusicPlayStateListener playStateListener;
	final PlayState playState;
	PlayStateUpdateTask(UsbMusicPlayStateListener playStateListener, PlayState playState) {
		this.playStateListener = playStateListener;
		this.playState = playState;
	}
	
	@Override
	public void run() {
		
		if("ONETIME".equals(this.playState.transport) && ("TRANSITIONING".equals(this.playState.transportState) || "PLAYING".equals(this.playState.transportState))) {
			this.playStateListener.owner.pendingPlay = false;
			this.playStateListener.owner.listView.setTag(null);
			MiSoundManager.getInstance().addOnPlayingProgressListener(playStateListener.owner.playingProgressListener);
		} else if(playStateListener.owner.pendingPlay && "STOPPED".equals(this.playState.transportState)) {
			playStateListener.owner.pendingPlay = false;
		} else {
			playStateListener.owner.pendingPlay = false;
			if(playStateListener.owner.listView != null) {
				ListView lv = playStateListener.owner.listView.getRefreshableView();
				if(lv != null) {
					SelectableListAdapter adapter = (SelectableListAdapter)((HeaderViewListAdapter)lv.getAdapter()).getWrappedAdapter();
					if(adapter != null) {
						// The tag holds a row index only while a requested play is unconfirmed, so
						// that row keeps its highlight. After a confirmed start or a pause the tag
						// is null and the highlight is cleared.
						if(playStateListener.owner.listView.getTag() == null) {
							adapter.setSelectedPostion(-1);
						}
						MiSoundManager.getInstance().removeOnPlayingProgressListener(playStateListener.owner.playingProgressListener);
					}
				}
			}
		}
	}

}
