/*
 * Marks one row as selected in the music list's wrapped SelectableListAdapter and redraws the
 * list.
 */
package com.music.channel.player.ui;

import android.widget.HeaderViewListAdapter;

import com.music.channel.utils.SelectableListAdapter;

class ScrollToSelectedRunnable implements Runnable {
	final MusicListItemClickListener owner;
	final int position;

	ScrollToSelectedRunnable(MusicListItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		// The cast only succeeds if the list's adapter is a HeaderViewListAdapter; a null adapter
		// skips the update.
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) owner.page.musicListView.getAdapter();
		if (adapter != null) {
			SelectableListAdapter adapter2 = (SelectableListAdapter) adapter.getWrappedAdapter();
			if (adapter2 != null) {
				// The position includes one header row, so 1 is subtracted; for example, position
				// 3 selects wrapped item 2.
				adapter2.setSelectedPostion(position - 1);
				adapter2.notifyDataSetChanged();
			}
		}
	}
}
