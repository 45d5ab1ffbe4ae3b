/*
 * Toggles the selection of the Audio stored as the clicked view's tag, adding it to or removing it
 * from the AddMusicPage picks, then redraws the album detail list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class AlbumDetailAudioCheckClickListener implements View.OnClickListener {

	final AlbumDetailPage owner;

	AlbumDetailAudioCheckClickListener(AlbumDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// A view with no Audio tag is ignored.
		Audio tag = (Audio) view.getTag();

		if (tag != null) {

			// The choice reads selected before it is flipped, so the flag follows the add or
			// remove just made.
			if (!tag.selected) {
				AddMusicPage.getInstance().addAudio(tag);
			} else {
				AddMusicPage.getInstance().removeAudio(tag);
			}

			tag.selected = !tag.selected;

			// When listView is null the redraw is skipped. The cast expects the refreshable list's
			// adapter to be a HeaderViewListAdapter that wraps a SelectableListAdapter.
			if (this.owner.listView != null) {
				SelectableListAdapter sla = (SelectableListAdapter) (
						(HeaderViewListAdapter)
								(this.owner.listView.getRefreshableView().getAdapter())
				).getWrappedAdapter();

				if (sla != null) {
					sla.notifyDataSetChanged();
				}
			}
		}
	}
}
