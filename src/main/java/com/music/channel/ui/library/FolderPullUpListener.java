/*
 * On pull-up, pages in more artists based on the artist list's size; pull-down does nothing.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FolderPullUpListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final LocalMusicPanel owner;

    FolderPullUpListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // do nothing
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int count = owner.artistList.size();
        // A size not divisible by 20 means the last artist page was short, so only the refresh
        // ends. For example, 27 stops, while 60 calls loadArtistPage(60).
        if (count % 20 > 0)
        {
            owner.run(new FolderPullUpCompleteTask(this));
        }
        else
        {
            owner.loadArtistPage(count);
        }
    }
}
