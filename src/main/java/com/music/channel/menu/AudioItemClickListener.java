/*
 * Starts playback of a tapped row in the added-music list. It fetches the Audio at the clicked
 * position from the list's adapter, appends "#onetime" to its URI and sends that URI to
 * MiSoundManager with metadata XML built from the audio.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;

class AudioItemClickListener implements AdapterView.OnItemClickListener {
    final AudioCountMenu owner;

    AudioItemClickListener(AudioCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        Audio audio = (Audio) adapter.getItem(position);
        if (audio != null) {
            String sendURI = audio.getUri() + "#onetime";

            MiSoundManager.getInstance().setAVTransportURI(sendURI, DidlXml.createMetaDataXml(null, audio), null);
        }
    }
}
