/*
 * Copies the changed fields of one playlist into every list entry that has the same title, then
 * redraws the list.
 */
package com.music.channel.upgrade;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Playlist;
import com.music.channel.utils.SelectableListAdapter;

class ChannelChangedTask implements Runnable {
    final ChannelChangedListener listener;
    final Playlist result;

    ChannelChangedTask(ChannelChangedListener listener, Playlist result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        // Matching is by title, so several entries sharing a title are all updated. The default
        // ring entry, whose title is its ring URI, changes only if a result carries that same
        // title.
        for (Playlist playlist : listener.outer.playlists) {
            if (playlist.title != null && (playlist.title.equals(result.title))) {
                playlist.cover = result.cover;
                playlist.ownerName = result.ownerName;
                playlist.owner = result.owner;
                playlist.subtitle = result.subtitle;
                playlist.path = result.path;
                playlist.description = result.description;
                playlist.type3 = result.type3;
                playlist.description = result.description;
                playlist.createTime = result.createTime;
            }
        }
        // The list's adapter is cast to HeaderViewListAdapter, and its wrapped
        // SelectableListAdapter is notified so the rows redraw.
        if (listener.outer.listView != null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listener.outer.listView
                    .getAdapter();
            if (headerViewListAdapter != null) {
                SelectableListAdapter adapter = (SelectableListAdapter) headerViewListAdapter
                        .getWrappedAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
