/*
 * Toggles playback for a tapped row whose view tag holds an Audio. Tapping the row that is already
 * selected clears the selection and pauses. Tapping any other row marks it selected, stores its
 * position as the list view's tag, sets playRequested, sends its URI to the sound manager and
 * zeroes its progress line. The adapter is redrawn in both cases.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AudioItemClickListener implements View.OnClickListener {
    final RadioDetailPanel panel;

    AudioItemClickListener(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        final Audio audio = (Audio) v.getTag();
        if (audio != null) {
            // This runs on each tap that carries an Audio, before the selection changes, and
            // nothing in this listener adds the listener back.
            MiSoundManager.getInstance().removeOnPlayingProgressListener(panel.progressListener);

            PullToRefreshListView pullToRefreshListView = panel.pullListView;
            ListView lv = (ListView) pullToRefreshListView.getRefreshableView();
            if (lv != null) {
                HeaderViewListAdapter hla = (HeaderViewListAdapter) lv.getAdapter();
                if (hla != null) {
                    int selected = ((SelectableListAdapter) hla.getWrappedAdapter()).getSelectedPostion();
                    // audio.count is the row index given by AudioAppendTask, so equality means the
                    // tapped row is the selected one.
                    if (selected == audio.count) {
                        // A null tag lets ProgressUpdateTask draw progress again; it returns early
                        // while the tag is set.
                        pullToRefreshListView.setTag(null);
                        ((SelectableListAdapter) hla.getWrappedAdapter()).setSelectedPostion(-1);
                        MiSoundManager.getInstance().pause();
                    } else {
                        panel.playRequested = true;
                        pullToRefreshListView.setTag(audio.count);
                        ((SelectableListAdapter) hla.getWrappedAdapter()).setSelectedPostion(audio.count);
                        MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", DidlXml.createMetaDataXml(null, audio), null);
                        if (audio.itemView != null) {
                            ProgressLine playProgressLine = (ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get();
                            // Zero for both progress and total blanks the row's bar until new
                            // reports arrive.
                            playProgressLine.setBoth(0, 0);
                        }
                    }
                    ((SelectableListAdapter) hla.getWrappedAdapter()).notifyDataSetChanged();
                }
            }
        }
    }
}
