/*
 * Handles a tap on an album row in the phone-storage library. It reads the tapped AlbumOrRadio
 * from the list's adapter, switches the add-music page to the phone-storage music list, and hands
 * that list the album along with the owner's current playlist.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.AddMusicPage;

class AlbumClickListener implements AdapterView.OnItemClickListener {

    final PhoneStoragePage owner;

    AlbumClickListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlbumOrRadio albumOrRadio = (AlbumOrRadio) parent.getAdapter().getItem(position);
        // A null item returns before the page is switched, so nothing changes on screen.
        if (albumOrRadio == null) {
            return;
        }

        AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_PHONE_STORAGE, false);
        AudioListPage.getInstance().setData(albumOrRadio);
        AudioListPage.getInstance().setCurrentPlaylist(owner.currentPlaylist);
    }
}
