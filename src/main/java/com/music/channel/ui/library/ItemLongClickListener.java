/*
 * Long-press handler for track rows: it reads the pressed track and returns false, so the long
 * press is left unconsumed.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Audio;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final AudioListPage owner;
	
	ItemLongClickListener(AudioListPage owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Audio audio = (Audio) parent.getAdapter().getItem(position);
		if(audio != null) {
		}
		return false;
	}

}
