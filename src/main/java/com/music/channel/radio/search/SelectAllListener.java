/*
 * Toggles every album or radio in the result list between subscribed and not, then redraws the
 * list once. Its own selectedAll flag picks the direction.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.MediaItem;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.SelectableListAdapter;

import java.util.Iterator;

class SelectAllListener implements View.OnClickListener {
    final SearchResultPage page;
    /**
     * Belongs to this listener rather than to the items, so it only records which way the previous
     * click went.
     */
    private boolean selectedAll = false;

    SelectAllListener(SearchResultPage page) {
        this.page = page;
    }

    public void onClick(View view) {
        // Clearing removes every album or radio from the subscribe page and unselects it, whatever
        // its current flag.
        if (selectedAll) {
            Iterator iter = page.items.iterator();
            MediaItem item;
            while (iter.hasNext()) {
                item = (MediaItem) iter.next();
                if (item != null && item instanceof AlbumOrRadio) {
                    item.selected = false;
                    SubscribeChannelPage.getInstance().removeRadio((AlbumOrRadio) item);
                }
            }
            selectedAll = false;
        } else {
            Iterator iter = page.items.iterator();
            MediaItem item;
            while (iter.hasNext()) {
                item = (MediaItem) iter.next();
                // Items that are already selected are skipped, so none is added twice.
                if (item != null && item instanceof AlbumOrRadio && !item.selected) {
                    item.selected = true;
                    SubscribeChannelPage.getInstance().addRadio((AlbumOrRadio) item);
                }
            }
            selectedAll = true;
        }
        ((SelectableListAdapter) ((HeaderViewListAdapter) ((ListView) page.listView.getRefreshableView()).getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }
}
