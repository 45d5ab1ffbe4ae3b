/*
 * After a successful edit, removes the edited playlists from ChannelEditPage's list and refreshes
 * it, then empties that list and returns to the main page.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.ViewFinder;

class RemoveEditedPlaylists implements Runnable {
	final EditResultCallback owner ;
	RemoveEditedPlaylists (EditResultCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.playlists.size() > 0) {
			for (Object obj : owner.playlists) {
				Playlist p = (Playlist)obj;
				owner.owner.playlists.remove(p);
			}
			ViewFinder.find(owner.owner.rootView, R.id.channel_list_view).notifyDataSetChanged();
		}
		// Runs even when nothing was removed, so the page holds no playlists once it is left.
		owner.owner.playlists.clear();
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
