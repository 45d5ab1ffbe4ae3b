/*
 * Toggles whether a song is picked for AddMusicPage when its row's check button is tapped.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class SongCheckListener implements View.OnClickListener {
final ArtistSongsPage owner;

SongCheckListener(ArtistSongsPage owner) {
    this.owner = owner;
}

public void onClick(View view) {
    // The Audio comes from the button tag set by SongRenderer. Add or remove is chosen from the
    // state before the flip, keeping AddMusicPage and Audio.selected in step; the redraw then
    // updates the button.
    Audio audio = (Audio)view.getTag();
    if(audio != null) {
        if(audio.selected == false) {
            AddMusicPage.getInstance().addAudio(audio);
        } else {
            AddMusicPage.getInstance().removeAudio(audio);
        }

        audio.selected = !audio.selected;
        ListView list = this.owner.listView.getRefreshableView();
        ((SelectableListAdapter)((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }

}
}
