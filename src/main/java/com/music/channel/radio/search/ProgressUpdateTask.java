/*
 * Draws playback progress on the progress line of the selected row. RadioProgressListener builds
 * one of these tasks for each progress report. It stops without drawing when the list or its view
 * is absent, or while the list view's tag is non-null; AudioItemClickListener sets that tag when
 * it starts a new row and clears it on pause.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ProgressUpdateTask implements Runnable {
    final RadioProgressListener listener;
    final int progress;
    final int total;

    ProgressUpdateTask(RadioProgressListener listener, int progress, int total) {
        this.listener = listener;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        if (listener.panel.pullListView == null)
            return;

        ListView lv = (ListView) listener.panel.pullListView.getRefreshableView();
        if (lv == null)
            return;

        Object tag = listener.panel.pullListView.getTag();
        if (tag != null)
            return;

        HeaderViewListAdapter hla = (HeaderViewListAdapter) lv.getAdapter();
        int selectedIndex = ((SelectableListAdapter) hla.getWrappedAdapter()).getSelectedPostion();
        // The adapter's selected position picks the item. A null item, an item without a bound row
        // view, or a missing progress line skips drawing.
        Audio playingAudio = (Audio) ((SelectableListAdapter) hla.getWrappedAdapter()).getItem(selectedIndex);

        if (playingAudio != null && playingAudio.itemView != null) {
            ProgressLine progressLine = (ProgressLine) ViewFinder.$(playingAudio.itemView, R.id.progress_line).get();
            if (progressLine != null)
                progressLine.setBoth(progress, total);
        }
    }
}
