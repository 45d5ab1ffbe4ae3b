/*
 * Toggles the checked state of a tapped channel in ChannelEditPage. It then sets the delete
 * button, the animated count badge and the list from the number of checked channels.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelEditPage owner;
	
	PlaylistItemClickListener (ChannelEditPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Playlist p = (Playlist)parent.getAdapter().getItem(position);
		// Channels whose description is "usb" or "aux" cannot be checked, so taps on them change
		// nothing.
		if (p != null && !"usb".equals(p.description) && !"aux".equals(p.description)) {
			p.selected = !p.selected;
			
			int checkCount = 0;
			// Counts across all of the owner's playlists, not just the tapped one, so the badge
			// shows the page total.
			for (Playlist playlist : owner.playlists) {
				if (playlist.selected) checkCount++;
			}
			ViewFinder.find(owner.rootView, R.id.btn_delete).setEnabled(checkCount > 0);
			
			if (checkCount > 0) {
				ViewFinder.find(owner.rootView, R.id.delete_count).show();
				ViewFinder.find(owner.rootView, R.id.delete_count).setText(checkCount + "");
				ViewFinder.find(owner.rootView, R.id.delete_count).startAnimation(owner.animationSet);
			} else {
				ViewFinder.find(owner.rootView, R.id.delete_count).gone();
			}
			
			ViewFinder.find(owner.rootView, R.id.channel_list_view).notifyDataSetChanged();
			
		}
	}
}
