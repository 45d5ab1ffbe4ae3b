/*
 * Runnable that marks a row of the owner panel's music list as selected and refreshes the list.
 */
package com.music.channel.player.ui;

import android.widget.HeaderViewListAdapter;

import com.music.channel.utils.SelectableListAdapter;

class SelectPositionTask implements Runnable {
	final PlayerHandler owner;
	final int position;

	SelectPositionTask(PlayerHandler owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) owner.owner.musicListView.getAdapter();
		if (adapter != null) {
			SelectableListAdapter sla = (SelectableListAdapter) adapter.getWrappedAdapter();
			if (sla != null) {
				// position is the one-based skip target, so one is subtracted, e.g. 5 selects row
				// 4.
				sla.setSelectedPostion(position - 1);
				// Redrawing the rows makes the new selection visible.
				sla.notifyDataSetChanged();
			}
		}
	}
}
