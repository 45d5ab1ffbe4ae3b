/*
 * Plays a tapped track straight away through the sound manager's AV transport URI call. The call
 * gets the track's URI with "#onetime" appended as a fragment, plus DIDL metadata built from the
 * track.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;

class StorageShareAudioItemClickListener implements AdapterView.OnItemClickListener {
	final StorageShareFragment panel;

	StorageShareAudioItemClickListener(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object item = parent.getAdapter().getItem(position);
		if (item != null) {
			Audio track = (Audio) item;
			String currentUri = track.getUri();
			MiSoundManager.getInstance().setAVTransportURI(currentUri+"#onetime",
					DidlXml.createMetaDataXml(null, track),
					null);
		}
	}
}
