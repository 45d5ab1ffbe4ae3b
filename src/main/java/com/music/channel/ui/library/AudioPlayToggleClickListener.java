/*
 * Toggles playback for the Audio stored in the clicked view's tag. If that track's index already
 * equals the adapter's selected position, it clears the selection and pauses. Otherwise it selects
 * the track, sends its URI and metadata to the sound manager and zeroes the row's progress line.
 * On both paths it first detaches the page's playing progress listener, and it ends by notifying
 * the adapter so every row redraws with the new selection.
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

class AudioPlayToggleClickListener implements View.OnClickListener {
	final UsbStoragePage owner;
    AudioPlayToggleClickListener(UsbStoragePage owner){
    	this.owner = owner;   	
    };
	@Override
	public void onClick(View v) {		
		Audio audio = (Audio) v.getTag();
		// Views that carry no Audio tag are ignored.
		if (audio != null) {
			HeaderViewListAdapter hadapter = (HeaderViewListAdapter) owner.singleMusicListView.getRefreshableView().getAdapter();
			// The progress listener is removed on both paths, and this class does not register it
			// again.
			MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.playingProgressListener);
			// audio.count holds the track's list index, set when its batch was appended, so it can
			// be compared directly with the selected position.
			if (((SelectableListAdapter) hadapter.getWrappedAdapter()).getSelectedPostion() == audio.count) {
				// Clearing the list view's tag and setting the position to -1 leave no row
				// selected.
				owner.singleMusicListView.setTag(null);
				((SelectableListAdapter) hadapter.getWrappedAdapter()).setSelectedPostion(-1);	
				MiSoundManager.getInstance().pause();
			} else {
				owner.flag=true;
				// The list view's tag mirrors the newly selected index.
				owner.singleMusicListView.setTag(audio.count);
				((SelectableListAdapter) hadapter.getWrappedAdapter()).setSelectedPostion(audio.count);
				// The fixed suffix #onetime is appended to the track URI, which is sent together
				// with DIDL metadata built from the audio.
				MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio),null);
				// itemView is set only while the row is rendered as selected, so it may be null
				// here; when it is present, its progress line is reset to 0 of 0.
				if(audio.itemView != null){
					ProgressLine line = ViewFinder.find(audio.itemView, R.id.progress_line).get();
					line.setBoth(0, 0);								
				}
			}
			((SelectableListAdapter) hadapter.getWrappedAdapter()).notifyDataSetChanged();
		}
	}

}
