/*
 * Handles long presses on the single-music list by looking up the row's audio without acting on
 * it.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.music.channel.data.Audio;

class AudioItemLongClickListener implements OnItemLongClickListener {
    final PhoneStoragePage page;

    AudioItemLongClickListener(PhoneStoragePage page) {
        this.page = page;
    }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View itemView,
			int row, long id) {
		// The cast assumes every row's item is an Audio or null.
		Audio audio = (Audio) parent.getAdapter().getItem(row);
		
		if (audio != null) {
		}
		
		// long clicks are never consumed
		return false;
	}

}
