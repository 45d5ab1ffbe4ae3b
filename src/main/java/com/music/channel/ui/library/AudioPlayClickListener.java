/*
 * Starts or stops a preview of the tapped track in the single-music list. Tapping the selected row
 * clears the list tag and the selection, then pauses. Tapping any other row marks the page as
 * selecting, records the row in the tag and the adapter, and sends the track's URI and metadata to
 * MiSoundManager. The progress listener is detached first either way, and PlayStateUpdater
 * reattaches it once playback is reported.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AudioPlayClickListener implements View.OnClickListener {

    final PhoneStoragePage owner;

    AudioPlayClickListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Audio audio = (Audio) v.getTag();
        if (audio != null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) (owner.singleMusicList.getRefreshableView().getAdapter());

            MiSoundManager.getInstance().removeOnPlayingProgressListener(owner.playingProgressListener);
            // audio.count serves as the row index here, both when compared with the adapter's
            // selected position and when stored as it.
            if (((SelectableListAdapter) headerViewListAdapter.getWrappedAdapter()).getSelectedPostion() == audio.count) {
                owner.singleMusicList.setTag(null);
                ((SelectableListAdapter) headerViewListAdapter.getWrappedAdapter()).setSelectedPostion(-1);
                MiSoundManager.getInstance().pause();
            } else {
                // selecting lets PlayStateUpdater keep the new selection through the STOPPED state
                // reported while the track changes.
                owner.selecting = true;
                owner.singleMusicList.setTag(audio.count);
                ((SelectableListAdapter) headerViewListAdapter.getWrappedAdapter()).setSelectedPostion(audio.count);
                // play the tapped track once as a preview
                MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio), null);
                // Only a track with a stored itemView has its progress line reset to 0 of 0, so no
                // earlier position lingers on it.
                if (audio.itemView != null) {
                    ProgressLine progressLine = (ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get();
                    progressLine.setBoth(0, 0);
                }
            }
            ((SelectableListAdapter) headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
        }
    }
}
