/*
 * Handles a tap on an artist row in the phone-storage library. It takes the Artist from the
 * adapter, switches the add-music page to the phone-storage music list, and passes that list the
 * artist and the owner's current playlist.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Artist;
import com.music.channel.player.ui.AddMusicPage;

class ArtistClickListener implements AdapterView.OnItemClickListener {

    final PhoneStoragePage owner;

    ArtistClickListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Artist artist = (Artist) parent.getAdapter().getItem(position);
        // A null item returns before any page switch.
        if (artist == null) {
            return;
        }

        AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_PHONE_STORAGE, false);
        AudioListPage.getInstance().setData(artist);
        AudioListPage.getInstance().setCurrentPlaylist(owner.currentPlaylist);
    }
}
