/*
 * Appends a batch of tracks to the owner's audios list, numbering each track with its list index,
 * then notifies the single-music list's adapter.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AudioListAppendTask implements Runnable {
	final private UsbStoragePage owner;
	final private ArrayList items;
	AudioListAppendTask(UsbStoragePage owner,ArrayList items){
		this.owner = owner;
		this.items = items;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void run() {
        if(items != null){
        	// Numbering continues from the current size, so each audio.count equals its index in
        	// audios. Example: with 20 existing tracks, the batch gets 20, 21, 22 and so on.
        	int count = owner.audios.size();
            for(Audio audio: (ArrayList<Audio>)items){
            	// The play toggle compares this index directly with the adapter's selected
            	// position, so the number must match the track's place in the list.
            	audio.count = count++;
                owner.audios.add(audio);
            }
        }
		((SelectableListAdapter) (((HeaderViewListAdapter) owner.singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter())).notifyDataSetChanged();
	}

}
