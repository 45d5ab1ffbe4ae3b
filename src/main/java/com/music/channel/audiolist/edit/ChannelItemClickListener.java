/*
 * Toggles one playlist row's selection in edit mode, then recounts the selected playlists in the
 * page's shared list to enable the delete button and update the count badge.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

class ChannelItemClickListener implements View.OnClickListener {
	
	final ChannelListPage page;
	
	ChannelItemClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		if (view == null) return;
		
		// Rows carry their Playlist as the view tag, so an untagged view is ignored.
		Playlist pl = (Playlist)view.getTag();
		if (pl == null) return;
		
		// The new state is derived from the view and written to the Playlist before counting.
		pl.selected = !view.isSelected();
		view.setSelected(pl.selected);
		int count = 0;
		for (Playlist playlist : page.playlists) {
			if (playlist.selected) count++;//pl's value is already changed in case of view.isSelected() changed too late
		}
		ViewFinder.$(page.container, R.id.btn_delete_channel).setEnabled(count > 0);
		
		// With at least one selection the badge shows the count, and clearAnimation restarts the
		// page's grow-and-fade animation on each click; at zero the badge is hidden and its
		// animation stopped.
		if (count > 0) {
			ViewFinder.$(page.container, R.id.delete_count).show();
			ViewFinder.$(page.container, R.id.delete_count).setText(String.valueOf(count));
			ViewFinder.$(page.container, R.id.delete_count).clearAnimation();
			ViewFinder.$(page.container, R.id.delete_count).startAnimation(page.animationSet);
		} else {
			ViewFinder.$(page.container, R.id.delete_count).clearAnimation();
			ViewFinder.$(page.container, R.id.delete_count).gone();
		}
	}
}
