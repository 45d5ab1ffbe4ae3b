/*
 * Appends one batch of search results to the page's shared item list and then redraws the list. A
 * null or empty batch adds nothing but still triggers the redraw, so failed or empty searches
 * refresh the view this way too.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.MediaItem;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

class AddSearchItemsRunnable implements Runnable {
    final SearchResultPage page;
    final ArrayList items;

    AddSearchItemsRunnable(SearchResultPage page, ArrayList items) {
        this.page = page;
        this.items = items;
    }

    public void run() {
        if (items != null && !items.isEmpty()) {
            // each item remembers its position in the list
            int count = page.items.size();
            MediaItem item;
            Iterator iter = items.iterator();
            while (iter.hasNext()) {
                item = (MediaItem) iter.next();
                // Numbering starts at the current size: with 30 items already present, the batch
                // gets counts 30, 31 and so on. Click handling compares these counts with the
                // adapter's selected position.
                item.count = count;
                page.items.add(item);
                count++;
            }
        }
        ((SelectableListAdapter) ((HeaderViewListAdapter) ((ListView) page.listView.getRefreshableView()).getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }
}
