/*
 * Takes folder list replies from the data service, passes their folders to the panel and then
 * stops the folder list's refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FolderList;

class LocalMusicFolderListCallback implements MiSoundManager.DataCallback {

    final LocalMusicPanel owner;

    LocalMusicFolderListCallback(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onCallback(AidlMessage aidlMessage) {
        // A null reply adds nothing, but the refresh indicator is still stopped.
        if (aidlMessage != null)
        {
            FolderList folderList = (FolderList)aidlMessage;
            owner.addFolders(folderList.folders);
        }
        owner.run(new FolderCallbackRefreshTask(this));
    }
}
