/*
 * Handles a long press on a local-music row by reading the row's item, casting a non-null item to
 * Audio, and leaving the press unconsumed.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Audio;

class LocalMusicAudioItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final LocalMusicPanel panel;

	LocalMusicAudioItemLongClickListener(final LocalMusicPanel instance) {
		panel = instance;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view,
			int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		if (item != null) {
			// A non-null item that is not an Audio throws ClassCastException here.
			Audio track = (Audio) item;
		}

		// Returning false reports the long click as not consumed.
		return false;
	}
}
