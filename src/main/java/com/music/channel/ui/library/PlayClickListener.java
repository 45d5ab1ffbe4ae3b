/*
 * Handles the play control on a search-result row: clicking the row that is already selected
 * pauses playback and clears the selection, and clicking any other row selects it and sends it to
 * the player. A row is matched by the pair audio.order and audio.state against the adapter's
 * two-value selected position. The list view's tag holds the audio being started, and the page's
 * pendingPlay flag is raised for it.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

class PlayClickListener implements View.OnClickListener {
    final SearchPage page;

    PlayClickListener(SearchPage searchPage) {
        page = searchPage;
    }

    @Override
    public void onClick(View v) {
        Audio audio = (Audio) v.getTag();
        if (null != audio) {
            // Detached before the selection changes, so the page's progress listener gets no
            // further updates from this point.
            MiSoundManager.getInstance().removeOnPlayingProgressListener(
                    page.playingProgressListener);
            ExpandableSelectableAdapter adapter = (ExpandableSelectableAdapter) page.searchResultListView
                    .getExpandableListAdapter();
            int[] pos = adapter.getSelectedPostion();
            // If the adapter does not report a two-value selection, the whole click is ignored,
            // including the redraw below.
            if (pos != null && pos.length == 2) {
                // Example: with selection (2, 0), an audio with order 2 and state 0 clears the
                // selection to (-1, -1) and pauses, while one with order 3 and state 0 becomes the
                // new selection.
                if (pos[0] == audio.order
                        && pos[1] == audio.state) {
                    page.searchResultListView.setTag(null);
                    ExpandableSelectableAdapter adp = (ExpandableSelectableAdapter) page.searchResultListView
                            .getExpandableListAdapter();
                    adp.setSelectedPostion(-1, -1);
                    MiSoundManager.getInstance().pause();
                } else {
                    page.pendingPlay = true;
                    page.searchResultListView.setTag(audio);
                    ExpandableSelectableAdapter adp = (ExpandableSelectableAdapter) page.searchResultListView
                            .getExpandableListAdapter();
                    adp.setSelectedPostion(audio.order, audio.state);
                    // Passes the player the audio's URI with a fixed suffix appended, plus
                    // metadata XML built from the audio.
                    MiSoundManager.getInstance().setAVTransportURI(
                            audio.getUri() + "#onetime",
                            DidlXml.createMetaDataXml(null, audio),
                            null);
                    if (null != audio.itemView) {
                        ProgressLine pl = (ProgressLine) ViewFinder.$(
                                audio.itemView, R.id.progress_line).get();
                        // Resets the row's progress line to zero for the newly selected audio.
                        pl.setBoth(0, 0);
                    }
                }
                ViewFinder.$(page.rootView, R.id.search_result_list_view)
                        .notifyDataSetChanged();
            }
        }
    }
}
