/*
 * Starts or stops one-time playback of a tapped share audio and marks its row as selected. The
 * audio's count serves as its row position. Works with ShareMusicPlayStateUpdater through the
 * owner's loaded flag and the list view's tag.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ShareMusicAudioPlayClickListener implements View.OnClickListener {
	
	final ShareMusicPage owner;
	
	ShareMusicAudioPlayClickListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The tapped view carries its Audio as its tag; a view without one is ignored.
		Audio audio = (Audio) v.getTag();
		if (audio != null) {
			ListView listView = owner.musicListView.getRefreshableView();
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
			// Progress updates stop here. ShareMusicPlayStateUpdater adds them back once one-time playback
			// starts.
			MiSoundManager.getInstance().removeOnPlayingProgressListener(owner.playingProgressListener);
			// Tapping the row that is already selected stops playback. For example, with row 3
			// selected, tapping the audio whose count is 3 pauses, while tapping count 5 switches
			// to that audio.
			if (((SelectableListAdapter) adapter.getWrappedAdapter()).getSelectedPostion() == audio.count) {

				// Clearing the tag and setting the selection to -1 together mean that nothing is
				// playing.
				owner.musicListView.setTag(null);
				((SelectableListAdapter) adapter.getWrappedAdapter()).setSelectedPostion(-1);
				MiSoundManager.getInstance().pause();
			} else {
				// Makes ShareMusicPlayStateUpdater skip the first STOPPED event this new URI causes.
				owner.loaded = true;
				// The tag holds the requested position until ShareMusicPlayStateUpdater sees
				// one-time playback begin and clears it.
				owner.musicListView.setTag(Integer.valueOf(audio.count));
				((SelectableListAdapter) adapter.getWrappedAdapter()).setSelectedPostion(audio.count);

				// The #onetime suffix is appended to the audio's URI and DIDL metadata built from
				// the audio is sent with it.
				MiSoundManager.getInstance().setAVTransportURI(
						audio.getUri() + "#onetime",
						DidlXml.createMetaDataXml(null, audio), null);

				// The new row's progress line is reset to zero until progress events arrive again.
				if (audio.itemView != null) {
					ProgressLine progressLine = (ProgressLine) ViewFinder
							.$(audio.itemView, R.id.progress_line).get();
					progressLine.setBoth(0, 0);
				}
			}
			((SelectableListAdapter) adapter.getWrappedAdapter())
					.notifyDataSetChanged();
		}
	}
}
