/*
 * Toggles playback for a tapped row. Tapping the selected row clears the selection and pauses.
 * Tapping another row selects it, marks a pending play, tags the list with its count and sends its
 * URI with a "#onetime" suffix to the player. PlayStateChangedRunnable later settles the selection
 * from the player's state.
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

	class SearchMusicPlayClickListener implements View.OnClickListener {
		final SearchMusicPage owner;

		SearchMusicPlayClickListener(SearchMusicPage owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View view) {
			Audio audio = (Audio) view.getTag();
			if (audio != null) {
				ListView list = owner.listView.getRefreshableView();
				HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) list
						.getAdapter();
				// Progress updates are detached before either branch; PlayStateChangedRunnable
				// re-attaches them once playback starts.
				MiSoundManager.getInstance().removeOnPlayingProgressListener(
						owner.playingProgressListener);
				// The selected position and audio.count share one index space, because
				// AppendResultsRunnable sets count to the audio's index.
				if (((SelectableListAdapter) headerViewListAdapter
						.getWrappedAdapter()).getSelectedPostion() == audio.count) {
					owner.listView.setTag(null);
					((SelectableListAdapter) headerViewListAdapter
							.getWrappedAdapter()).setSelectedPostion(-1);
					MiSoundManager.getInstance().pause();
				} else {
					// pendingPlay and the list tag make the next state change keep this selection,
					// unless it reports that playback started.
					owner.pendingPlay = true;
					owner.listView.setTag(audio.count);
					((SelectableListAdapter) headerViewListAdapter
							.getWrappedAdapter()).setSelectedPostion(audio.count);
					MiSoundManager.getInstance().setAVTransportURI(
							audio.getUri() + "#onetime",
							DidlXml.createMetaDataXml(null, audio), null);
					// The stored row view, if any, has its progress line reset to zero.
					if (audio.itemView != null) {
						((ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get())
								.setBoth(0, 0);
					}
				}
				((SelectableListAdapter) headerViewListAdapter
						.getWrappedAdapter()).notifyDataSetChanged();
			}

		}

	};
