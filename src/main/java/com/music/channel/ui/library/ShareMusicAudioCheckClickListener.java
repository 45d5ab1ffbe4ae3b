/*
 * Toggles one track's selection when its check button is clicked. The track is taken from the
 * button's tag, added to or removed from the add music page's list, and then the share music
 * page's list is redrawn.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

class ShareMusicAudioCheckClickListener implements View.OnClickListener {
	
	final ShareMusicPage owner;
	
	ShareMusicAudioCheckClickListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Audio audio = (Audio) v.getTag();
		if (audio != null) {
			// Add or remove is chosen from the flag before it is flipped below, so the list and
			// the flag stay in step.
			if (!audio.selected) AddMusicPage.getInstance().addAudio(audio);
			else AddMusicPage.getInstance().removeAudio(audio);

			audio.selected = !audio.selected;

			ListView listView = owner.musicListView.getRefreshableView();
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
			SelectableListAdapter selected = (SelectableListAdapter) adapter.getWrappedAdapter();
		 	selected.notifyDataSetChanged();
		}
	}
}
