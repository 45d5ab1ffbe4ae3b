/*
 * Long-press handler for the USB music list. It casts the pressed item to a track, so an item of
 * another type throws ClassCastException.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Audio;

class UsbMusicItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final UsbMusicPage owner;
	UsbMusicItemLongClickListener(UsbMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Audio audio = (Audio)parent.getAdapter().getItem(position);
		if(audio != null) {
		}
		// Long clicks are never consumed here.
		return false;
	}

}
