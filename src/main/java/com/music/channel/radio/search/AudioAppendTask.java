/*
 * Appends a batch of fetched Audio items to the panel's shared audios list and then tells the list
 * adapter to redraw. The redraw happens even when the batch is null or empty.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AudioAppendTask implements Runnable {
    final RadioDetailPanel panel;
    final ArrayList pending;

    AudioAppendTask(RadioDetailPanel panel, ArrayList pending) {
        this.panel = panel;
        this.pending = pending;
    }

    @Override
    public void run() {
        if (pending != null && pending.size() > 0) {
            // Each appended audio remembers its position in the list.
            int srcCount = panel.audios.size();
            for (Audio an : (ArrayList<Audio>) pending) {
                // The count matches the item's index in audios. With 20 items already present,
                // this batch gets 20, 21, 22 and so on. The click listener compares that value
                // with the adapter's selected position.
                an.count = srcCount;
                panel.audios.add(an);
                srcCount++;
            }
        }
        SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) ((ListView) panel.pullListView.getRefreshableView()).getAdapter()).getWrappedAdapter();
        adapter.notifyDataSetChanged();
    }
}
