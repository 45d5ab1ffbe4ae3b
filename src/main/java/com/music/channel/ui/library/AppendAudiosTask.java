/*
 * Appends a loaded batch of audios to the page's list, then refreshes the list adapter even when
 * the batch is null.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AppendAudiosTask implements Runnable {
	
	final UsbMusicPage owner;
	final ArrayList audios;
	AppendAudiosTask(UsbMusicPage owner, ArrayList audios) {
		this.owner = owner;
		this.audios = audios;
	}
	
	@Override
	public void run() {
		
		if(audios != null) {
			// Each Audio's count becomes its list index, which the play/pause code compares with
			// the selected position; for example, 20 rows plus 3 new ones gives counts 20, 21 and
			// 22.
			int orderIndex = owner.audios.size();
			for(Audio audio : (ArrayList<Audio>)audios) {
				audio.count = orderIndex;
				owner.audios.add(audio);
				
				orderIndex ++;
			}
		}
		
		((SelectableListAdapter)((HeaderViewListAdapter)this.owner.listView.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
	}
}
