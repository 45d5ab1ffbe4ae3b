/*
 * Loads the next album page when the album list is pulled up; pull-down does nothing.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArtistPullUpListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final LocalMusicPanel owner;

    ArtistPullUpListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int count = owner.albumList.size();
        // A size that is not a multiple of 20 is taken as the end of the data. For example, 45
        // items only ends the refresh, while 40, or an empty list of 0, calls loadAlbumPage with
        // that size.
        if (count % 20 > 0)
        {
            owner.run(new ArtistPullUpCompleteTask(this));
        }
        else
        {
            owner.loadAlbumPage(count);
        }
    }
}
