/*
 * Handles a tap on a folder row in the phone-storage library. It takes the Folder from the
 * adapter, switches the add-music page to the phone-storage music list, and passes that list the
 * folder and the owner's current playlist.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Folder;
import com.music.channel.player.ui.AddMusicPage;

class FolderClickListener implements AdapterView.OnItemClickListener {

    final PhoneStoragePage owner;

    FolderClickListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Folder folder = (Folder) parent.getAdapter().getItem(position);
        // A null item returns before any page switch.
        if (folder == null) {
            return;
        }

        AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_PHONE_STORAGE, false);
        AudioListPage.getInstance().setData(folder);
        AudioListPage.getInstance().setCurrentPlaylist(owner.currentPlaylist);
    }
}
