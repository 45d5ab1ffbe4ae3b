/*
 * Starts or stops a one-time preview when a result row is clicked. The clicked view's tag carries
 * the MediaItem. Its count is compared with the adapter's selected position to tell a repeat click
 * from a new choice. State shared with PlayStateRunnable passes through pendingPlay and the list's
 * tag.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ResultItemClickListener implements View.OnClickListener {
    final SearchResultPage page;

    ResultItemClickListener(SearchResultPage page) {
        this.page = page;
    }

    public void onClick(View view) {
        MediaItem item = (MediaItem) view.getTag();
        if (item != null) {
            HeaderViewListAdapter wrapper = (HeaderViewListAdapter) ((ListView)page.listView.getRefreshableView()).getAdapter();
            // Progress updates are detached before any change, and PlayStateRunnable attaches them
            // again once the new preview is playing.
            MiSoundManager.getInstance().removeOnPlayingProgressListener(page.progressListener);
            // clicking the item that is already selected stops the preview
            if (((SelectableListAdapter) wrapper.getWrappedAdapter()).getSelectedPostion() == item.count) {
                page.listView.setTag(null);
                ((SelectableListAdapter) wrapper.getWrappedAdapter()).setSelectedPostion(-1);
                MiSoundManager.getInstance().pause();
            } else {
                // Marks that a preview is starting, so the STOPPED state from the previous preview
                // does not clear the new selection.
                page.pendingPlay = true;
                ((SelectableListAdapter) wrapper.getWrappedAdapter()).setSelectedPostion(item.count);
                if (item instanceof Audio) {
                    Audio audio = (Audio) item;
                    // The tag keeps this row highlighted until playback starts; album or radio
                    // rows do not set it.
                    page.listView.setTag(item.count);
                    // The URI gets a "#onetime" suffix, and the metadata is built from the audio
                    // item.
                    MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio), null);
                    if (audio.itemView != null) {
                        ((ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get()).setBoth(0, 0);
                    }
                } else if (item instanceof AlbumOrRadio) {
                    AlbumOrRadio radio = (AlbumOrRadio) item;
                    MiSoundManager.getInstance().setAVTransportURI(radio.getUri() + "#onetime", DidlXml.createMetaDataXml(radio), null);
                }
            }
            ((SelectableListAdapter) wrapper.getWrappedAdapter()).notifyDataSetChanged();
        }
    }
}
