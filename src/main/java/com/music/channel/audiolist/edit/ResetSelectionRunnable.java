/*
 * Removes the list highlight by setting the selected position to -1, which matches no row index,
 * then redraws every row; it needs listView and its SelectableListAdapter.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.utils.SelectableListAdapter;

class ResetSelectionRunnable implements Runnable {

	final ChannelAudioPage fragment;
	
	ResetSelectionRunnable(ChannelAudioPage fragment){
		this.fragment=fragment;
	}

	@Override
	public void run() {
		((SelectableListAdapter) fragment.listView.getInputAdapter()).setSelectedPostion(-1);
		((SelectableListAdapter) fragment.listView.getInputAdapter()).notifyDataSetChanged();
	}
}
