/*
 * Handles a row's play/pause button. Tapping the highlighted row pauses playback and clears the
 * highlight, and tapping any other row highlights it and starts it playing. The Audio comes from
 * the button's tag, which UsbMusicAudioItemRenderer sets.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class UsbMusicPlayPauseClickListener implements View.OnClickListener {
	
	final UsbMusicPage owner;
	UsbMusicPlayPauseClickListener(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		Audio audio = (Audio)view.getTag();
		if(audio != null) {
			HeaderViewListAdapter adapter = (HeaderViewListAdapter)owner.listView.getRefreshableView().getAdapter();
			// Progress updates stop here. PlayStateUpdateTask adds the listener back only after
			// transport "ONETIME" reports TRANSITIONING or PLAYING.
			MiSoundManager.getInstance().removeOnPlayingProgressListener(owner.playingProgressListener);
			// The row is matched by its count, which is its list index; for example, with selected
			// position 3, a tap on count 3 pauses and a tap on count 5 plays.
			if(((SelectableListAdapter)adapter.getWrappedAdapter()).getSelectedPostion() == audio.count) {
				owner.listView.setTag(null);
				((SelectableListAdapter)adapter.getWrappedAdapter()).setSelectedPostion(-1);
				MiSoundManager.getInstance().pause();
			} else {
				// pendingPlay and the list tag let PlayStateUpdateTask keep this highlight, and
				// ignore a STOPPED report, until playback is confirmed.
				owner.pendingPlay = true;
				owner.listView.setTag(audio.count);
				((SelectableListAdapter)adapter.getWrappedAdapter()).setSelectedPostion(audio.count);
				MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio), null);
				// Resets the visible row's progress line to zero before progress updates resume.
				if(audio.itemView != null) {
					((ProgressLine)ViewFinder.$(audio.itemView, R.id.progress_line).get()).setBoth(0, 0);
				}
				
			}
			((SelectableListAdapter)adapter.getWrappedAdapter()).notifyDataSetChanged();
		}
	}

}
