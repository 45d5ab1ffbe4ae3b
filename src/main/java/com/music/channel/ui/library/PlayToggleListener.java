/*
 * Play/pause button on a row: tapping the row that is already selected pauses playback and clears
 * the selection. Tapping any other row selects it and starts that track as a one-time preview.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class PlayToggleListener implements View.OnClickListener {
	
	final AudioListPage owner;
	
	PlayToggleListener(AudioListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Audio audio = (Audio) v.getTag();
		if(audio != null) {
			MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.progressListener);
			// audio.count equals the row index set by ListUpdateTask. For example, with row 3
			// selected, tapping row 3 pauses, while tapping row 5 switches to row 5.
			if(((SelectableListAdapter) ViewFinder.$(this.owner.rootView, R.id.music_list_view).getAdapter()).getSelectedPostion() == audio.count) {
				this.owner.listView.setTag(null);
				((SelectableListAdapter) ViewFinder.$(this.owner.rootView, R.id.music_list_view).getAdapter()).setSelectedPostion(-1);
				MiSoundManager.getInstance().pause();
			} else {
				// The pending flag and the tag let PlayStateTask keep this selection through state
				// changes until playback of the preview is reported.
				this.owner.playPending = true;
				this.owner.listView.setTag(Integer.valueOf(audio.count));
				((SelectableListAdapter) ViewFinder.$(this.owner.rootView, R.id.music_list_view).getAdapter()).setSelectedPostion(audio.count);
				MiSoundManager.getInstance()
					.setAVTransportURI(
							audio.getUri() + "#onetime", 
							DidlXml.createMetaDataXml(null, audio), null);
				if(audio.itemView != null) {
					((ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get()).setBoth(0, 0);
				}
			}
			ViewFinder.$(this.owner.rootView, R.id.music_list_view).notifyDataSetChanged();
		}
	}

}
