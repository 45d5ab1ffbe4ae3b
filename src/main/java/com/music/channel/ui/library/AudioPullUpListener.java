/*
 * Pages in more audio items when the single-music list is pulled up, and ignores pull-down.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AudioPullUpListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final LocalMusicPanel owner;

    AudioPullUpListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // no pull down
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        int count = owner.audioList.size();
        // Any remainder mod 20 means the last page came back short and loading stops. For example,
        // 33 items only ends the refresh, while 20 calls loadAudioPage(20).
        if (count % 20 > 0)
        {
            owner.run(new AudioPullUpCompleteTask(this));
        }
        else
        {
            owner.loadAudioPage(count);
        }
    }
}
