/*
 * Applies one page of playlists on the page's run once a load completes. The list's loading
 * indicator is ended in every case. Entries are appended only when the reply's requestTime equals
 * the page's current one, so a reply to an older request, such as one overtaken by a reload, adds
 * nothing.
 */
package com.music.channel.upgrade;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.PlaylistList;
import com.music.channel.utils.SelectableListAdapter;

class PlaylistLoadedTask implements Runnable {
    final PlaylistCallback task;
    final AidlMessage result;

    PlaylistLoadedTask(PlaylistCallback task, AidlMessage result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (task.outer.listView != null) {
            task.outer.listView.notifyLoadCompleted();
        }
        // E.g. a bottom push stamped 100 followed by a reload stamped 200: the reply tagged 100 is
        // dropped and only the reply tagged 200 is added.
        if (task.requestTime == task.outer.requestTime) {
            PlaylistList playlistList = (PlaylistList) result;
            // A null result appends nothing, but the list is still redrawn.
            if (playlistList != null) {
                for (Playlist playlist : playlistList.playlists) {
                    task.outer.playlists.add(playlist);
                }
            }
            if (task.outer.listView != null) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) task.outer.listView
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
}
