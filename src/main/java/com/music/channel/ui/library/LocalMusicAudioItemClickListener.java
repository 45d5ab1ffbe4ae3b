/*
 * Tapping a song row sends its URI with "#onetime" appended, plus DIDL metadata built from the
 * Audio, to the sound manager's setAVTransportURI. The row's selection is not changed.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;

class LocalMusicAudioItemClickListener implements AdapterView.OnItemClickListener {

    final LocalMusicPanel owner;

    LocalMusicAudioItemClickListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long i) {
        // A null item is ignored.
        Object object = adapterView.getAdapter().getItem(index);
        if (object != null)
        {
            Audio audio = (Audio)object;
            MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio), null);
        }
    }
}
