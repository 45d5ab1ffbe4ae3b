/*
 * Starts or pauses a one-time preview when a row's play button is tapped.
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

class SongPlayClickListener implements View.OnClickListener {
final ArtistSongsPage owner;

SongPlayClickListener(ArtistSongsPage owner) {
	this.owner = owner;
}

public void onClick(View view) {
	Audio audio = (Audio)view.getTag();
	if(audio != null) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) this.owner.listView.getRefreshableView().getAdapter();
		// Progress updates stop first; ArtistSongsPlayStateUpdateRunnable adds the listener back
		// once one-time playback starts.
		MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.playProgressListener);
		// Tapping the selected row, whose count equals the selected position, pauses playback and
		// clears the selection and tag. Tapping another row, for example row 5 while row 2 plays,
		// selects row 5, sets pendingPlay and the tag to 5, and sends its URI with #onetime
		// appended.
		if(((SelectableListAdapter)adapter.getWrappedAdapter()).getSelectedPostion() == audio.count) {
			// 说明此条正在播放，则切换至暂停状态
			this.owner.listView.setTag(null);
			((SelectableListAdapter)adapter.getWrappedAdapter()).setSelectedPostion(-1);
			MiSoundManager.getInstance().pause();
		} else {
			this.owner.pendingPlay = true;
			this.owner.listView.setTag(audio.count);
			((SelectableListAdapter)adapter.getWrappedAdapter()).setSelectedPostion(audio.count);
			MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio),
					null);
			// The row's progress line is zeroed if the row already has a view, so the previous
			// song's progress is not shown.
			if(audio.itemView != null) {
				((ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get()).setBoth(0, 0);
			}
		}

		((SelectableListAdapter)adapter.getWrappedAdapter()).notifyDataSetChanged();
	}

}
}
