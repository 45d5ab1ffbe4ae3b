/*
 * Handles a tap on a RadioListPage row's play control, reading the tapped AlbumOrRadio from the
 * view's tag. Tapping the row that is already selected pauses playback and clears the selection.
 * Tapping another row selects it, sets owner.selectMode and hands the item's URI, with "#onetime"
 * appended, to MiSoundManager; the list is redrawn after either branch.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.SelectableListAdapter;

class AlbumPlayToggleListener implements View.OnClickListener {
    final RadioListPage owner;

    AlbumPlayToggleListener(RadioListPage c) {
        owner = c;
    }

    @Override
    public void onClick(View v) {
        AlbumOrRadio r = (AlbumOrRadio) v.getTag();
        if (r != null) {
            HeaderViewListAdapter adapter = (HeaderViewListAdapter) ((ListView) owner.pullListView.getRefreshableView()).getAdapter();
            // The selection lives in the SelectableListAdapter wrapped by the list's
            // HeaderViewListAdapter; since AlbumRenderer highlights by row position, this relies
            // on sortOrder matching the row index.
            if (((SelectableListAdapter) adapter.getWrappedAdapter()).getSelectedPostion() == r.sortOrder) {
                MiSoundManager.getInstance().pause();
                ((SelectableListAdapter) adapter.getWrappedAdapter()).setSelectedPostion(-1);
            } else {
                // PlayStateUpdater reads this flag, so a STOPPED state arriving right after the
                // switch keeps the new highlight.
                owner.selectMode = true;
                ((SelectableListAdapter) adapter.getWrappedAdapter()).setSelectedPostion(r.sortOrder);
                String uri = r.getUri();
                // With a null URI the row is still highlighted but nothing is played.
                if (uri != null) {
                    // Type 1003 plays only the playlist, radio and stream kinds, and a playlist
                    // needs at least one audio; every other type sends the item's own metadata.
                    if (r.type == 1003) {
                        if ("playlist".equals(r.kind)) {
                            if (r.audios != null && r.audios.size() > 0) {
                                MiSoundManager.getInstance().setAVTransportURI(uri + "#onetime", DidlXml.createMetaDataXml("", r.audios), null);
                            }
                        } else if ("radio".equals(r.kind) || "stream".equals(r.kind)) {
                            MiSoundManager.getInstance().setAVTransportURI(uri + "#onetime", DidlXml.createMetaDataXml(r), null);
                        }
                    } else {
                        MiSoundManager.getInstance().setAVTransportURI(uri + "#onetime", DidlXml.createMetaDataXml(r), null);
                    }
                }
            }
            ((SelectableListAdapter) adapter.getWrappedAdapter()).notifyDataSetChanged();
        }
    }
}
