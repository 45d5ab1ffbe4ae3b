/*
 * Toggles playback of a search result from its play/pause control, whose tag holds the MediaItem.
 * Results are identified by group and child index, which SearchResultsUpdater stores in the item's
 * order and state fields; these are compared with the adapter's selected pair. Tapping the
 * selected item clears the selection and pauses. Tapping any other item selects it and starts
 * one-time playback of its URI. The list is then redrawn so SearchListRenderer repaints the icons
 * and the progress line.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

class PlayPauseClickListener implements View.OnClickListener {
    final RadioSearchView searchView;

    PlayPauseClickListener(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        MediaItem mediaItem = ((MediaItem) v.getTag());
        if (mediaItem != null) {
            // The progress listener is detached on every tap; RadioSearchPlayStateUpdater reattaches it once
            // ONETIME playback starts.
            MiSoundManager.getInstance().removeOnPlayingProgressListener(searchView.playingProgressListener);
            int[] selectedPosition = ((ExpandableSelectableAdapter) searchView.resultList.getExpandableListAdapter()).getSelectedPostion();
            // The tap goes further only when the adapter reports a two-element [group, child]
            // selection; otherwise the only effect is that the progress listener is detached.
            if (selectedPosition != null && selectedPosition.length == 2) {
                // Example: an item built as the third child of group 1 has order 1 and state 2,
                // and it matches only when the selection is [1, 2].
                if (selectedPosition[0] == mediaItem.order && selectedPosition[1] == mediaItem.state) {
                    searchView.resultList.setTag(null);
                    ((ExpandableSelectableAdapter) searchView.resultList.getExpandableListAdapter()).setSelectedPostion(-1, -1);
                    MiSoundManager.getInstance().pause();
                } else {
                    // Marks a switch in progress, so RadioSearchPlayStateUpdater swallows the first STOPPED
                    // state instead of clearing the new selection.
                    searchView.clearing = true;
                    ((ExpandableSelectableAdapter) searchView.resultList.getExpandableListAdapter()).setSelectedPostion(mediaItem.order, mediaItem.state);
                    if (mediaItem instanceof Audio) {
                        Audio audio = ((Audio) mediaItem);
                        searchView.resultList.setTag(mediaItem);
                        // A non-null tag makes RadioSearchPlayStateUpdater keep this selection on
                        // non-playing states until playback starts.
                        MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio), null);

                        // Resets the row's visible progress line to zero at once; itemView is
                        // non-null only while SearchListRenderer has this row drawn as selected.
                        if (audio.itemView != null) {
                            ((ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get()).setBoth(0, 0);
                        }
                    } else if (mediaItem instanceof AlbumOrRadio) {
                        AlbumOrRadio albumOrRadio = ((AlbumOrRadio) mediaItem);
                        MiSoundManager.getInstance().setAVTransportURI(albumOrRadio.getUri() + "#onetime", DidlXml.createMetaDataXml(albumOrRadio), null);
                    }
                }
                ViewFinder.$(searchView.rootView, R.id.search_result_list_view).notifyDataSetChanged();
            }
        }
    }
}
