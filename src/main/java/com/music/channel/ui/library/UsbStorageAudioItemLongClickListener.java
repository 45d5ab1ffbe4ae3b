/*
 * Long-press handler for the USB storage track list. It looks up the pressed item as a track and
 * returns false, so the long press is never consumed.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Audio;

class UsbStorageAudioItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final UsbStoragePage owner;
    UsbStorageAudioItemLongClickListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Audio audio = (Audio) parent.getAdapter().getItem(position);
		if (audio != null) {
			
		}
		return false;
	}

}
