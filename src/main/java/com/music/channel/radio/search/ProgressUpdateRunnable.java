/*
 * Moves the progress line of the currently selected audio row. The field position holds the
 * playback progress and duration holds the total, both as received from ProgressTracker. Rows that
 * are not Audio, or that have no item view, are left untouched.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ProgressUpdateRunnable implements Runnable {
    final ProgressTracker tracker;
    final int position;
    final int duration;

    ProgressUpdateRunnable(ProgressTracker tracker, int position, int duration) {
        this.tracker = tracker;
        this.position = position;
        this.duration = duration;
    }

    public void run() {
        // Each level is null-checked, so an update that arrives before the list or its adapter
        // exists does nothing.
        if (tracker.page.listView != null) {
            ListView listView = (ListView) tracker.page.listView
                    .getRefreshableView();
            if (listView != null) {
                SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) listView
                        .getAdapter()).getWrappedAdapter();
                if (adapter != null) {
                    // The row is found through the adapter's selected position, not through the
                    // uri of the progress event, so the update follows whichever row was last
                    // selected.
                    MediaItem item = (MediaItem) adapter.getItem(adapter
                            .getSelectedPostion());
                    if (item != null && item instanceof Audio) {
                        Audio audio = (Audio) item;
                        if (audio != null && audio.itemView != null) {
                            ProgressLine line = (ProgressLine) ViewFinder.$(audio.itemView,
                                    R.id.progress_line).get();
                            if (line != null) {
                                line.setBoth(position, duration);
                            }
                        }
                    }
                }
            }
        }
    }
}
