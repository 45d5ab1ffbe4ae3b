/*
 * Applies a confirmed reorder on the page: removes the deleted rows from playlists and redraws
 * only when there were any, reports the resulting list and the result's position to
 * MiSoundManager, then leaves edit mode, which renumbers sortType and redraws again.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.LongValue;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

class ReorderSuccessRunnable implements Runnable {
	final ReorderCallback parent;
	final LongValue result;
	
	ReorderSuccessRunnable(ReorderCallback parent, LongValue result) {
		this.parent = parent;
		this.result = result;
    }

	@Override
	public void run() {
		if (parent.deletedList.size() > 0) {
			for (Playlist playlist : (ArrayList<Playlist>)parent.deletedList) {
				parent.page.playlists.remove(playlist);
			}
			ViewFinder.$(parent.page.container, R.id.channel_list_view).notifyDataSetChanged();
		}
		MiSoundManager.getInstance().notifyDeleteOrSortChannels(parent.page.playlists, result.position);
		parent.page.setEditMode(false);
	}
}
