/*
 * Receives album-or-radio list replies from the data service, hands their items to the panel and
 * then stops the album list's refresh indicator.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AlbumOrRadioList;

class AlbumOrRadioListCallback implements MiSoundManager.DataCallback {

    final LocalMusicPanel owner;

    AlbumOrRadioListCallback(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onCallback(AidlMessage aidlMessage) {
        // A null reply adds nothing, but control still falls through, so the refresh indicator is
        // stopped either way.
        if (aidlMessage != null)
        {
            AlbumOrRadioList albumOrRadioList = (AlbumOrRadioList) aidlMessage;
            owner.addAlbums(albumOrRadioList.items);
        }
        owner.run(new AlbumOrRadioCallbackRefreshTask(this));
    }
}
