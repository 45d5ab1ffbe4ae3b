/*
 * Toggles a preview play of the tapped track in the album detail list. The row's Audio comes from
 * the view tag, and its count is compared with the adapter's selected position. Tapping the
 * selected row clears the selection and pauses. Tapping another row selects it, sends its URI and
 * DIDL metadata to the player and zeroes its progress line. In both cases the owner's progress
 * listener is removed first and the list is redrawn.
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

class AlbumDetailAudioPlayClickListener implements View.OnClickListener {

	final AlbumDetailPage owner;

	AlbumDetailAudioPlayClickListener(AlbumDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Audio audio = (Audio) view.getTag();

		if (audio != null && this.owner.listView != null) {
			// The list view wraps the adapter in a HeaderViewListAdapter, so the
			// SelectableListAdapter has to be unwrapped from it.
			SelectableListAdapter sla = (SelectableListAdapter) ((HeaderViewListAdapter) this.owner.listView.getRefreshableView().getAdapter()
			).getWrappedAdapter();

			if (sla != null) {
				MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.playingProgressListener);

				// audio.count is used as the row position, so a match means the tapped row is the
				// one already selected.
				if (sla.getSelectedPostion() == audio.count) {
					this.owner.listView.setTag(null);
					sla.setSelectedPostion(-1);
					MiSoundManager.getInstance().pause();
				} else {
					this.owner.listView.setTag(Integer.valueOf(audio.count));
					sla.setSelectedPostion(audio.count);
					// The "#onetime" suffix marks a single preview playback.
					String uri = audio.getUri() + "#onetime";
					String metaData = DidlXml.createMetaDataXml(null, audio);
					MiSoundManager.getInstance().setAVTransportURI(uri, metaData, null);

					if (audio.itemView != null) {
						ProgressLine pl = (ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get();
						pl.setBoth(0, 0);
					}

					this.owner.isLoading = true;
				}

				sla.notifyDataSetChanged();
			}
		}
	}
}
