/*
 * Keeps UsbStoragePage's single-track list in step with the player state. A one-time transport
 * that is transitioning or playing clears flag and the list tag and adds the progress listener. A
 * stop while flag is set only clears flag. Any other state clears flag, drops the selection when
 * the list tag is null, and removes the progress listener.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class UsbStoragePlayStateUpdateRunnable implements Runnable {

	final PlayState state;

	final UsbStoragePlayStateListener listener;

	UsbStoragePlayStateUpdateRunnable(UsbStoragePlayStateListener listener, PlayState playState) {
		this.listener = listener;
		this.state = playState;
	}

	@Override
	public void run() {

		if ("ONETIME".equals(this.state.transport) && ("TRANSITIONING".equals(this.state.transportState) || "PLAYING".equals(this.state.transportState))) {
			this.listener.owner.flag = false;
			this.listener.owner.singleMusicListView.setTag(null);
			MiSoundManager.getInstance().addOnPlayingProgressListener(this.listener.owner.playingProgressListener);
		} else if (this.listener.owner.flag && "STOPPED".equals(this.state.transportState)) {
			this.listener.owner.flag = false;
		} else {
			this.listener.owner.flag = false;

			if (this.listener.owner.singleMusicListView != null) {
				ListView listView = this.listener.owner.singleMusicListView.getRefreshableView();

				if (listView != null) {
					SelectableListAdapter sla = (SelectableListAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();

					if (sla != null) {
						// A non-null tag keeps the row selected.
						if (this.listener.owner.singleMusicListView.getTag() == null) {
							sla.setSelectedPostion(-1);
						}

						MiSoundManager.getInstance().removeOnPlayingProgressListener(this.listener.owner.playingProgressListener);
					}
				}
			}
		}
	}
}
