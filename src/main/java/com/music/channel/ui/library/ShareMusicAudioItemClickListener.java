/*
 * Toggles a track's selection when its whole row in the share music list is tapped. It works like
 * the check button listener but takes the track from the adapter position instead of a view tag.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ShareMusicAudioItemClickListener implements AdapterView.OnItemClickListener {
	final ShareMusicPage page;
	
	ShareMusicAudioItemClickListener(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Audio audio = (Audio)parent.getAdapter().getItem(position);
		if (audio != null) {
			// Adding or removing by the old flag, before flipping it, keeps the add music page's
			// list matching the flag.
			if (!audio.selected) {
				AddMusicPage.getInstance().addAudio(audio);
			}
			else {
				AddMusicPage.getInstance().removeAudio(audio);
			}
			audio.selected = !audio.selected;
			// The tapped row's check button is updated at once, and the adapter refresh below
			// redraws the other rows.
			ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
			
			PullToRefreshListView pullToRefreshListView = page.musicListView;
			// The list's adapter is wrapped in a HeaderViewListAdapter, so the
			// SelectableListAdapter inside must be unwrapped before it can be notified.
			HeaderViewListAdapter headerViewListAdapter = ((HeaderViewListAdapter)pullToRefreshListView.getRefreshableView().getAdapter());
			SelectableListAdapter adapter = (SelectableListAdapter)headerViewListAdapter.getWrappedAdapter();
			adapter.notifyDataSetChanged();
		}
	}
}
