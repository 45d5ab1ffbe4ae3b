/*
 * Toggles a song's pick for AddMusicPage when its row is tapped, the same way the check button
 * does.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class SongItemClickListener implements AdapterView.OnItemClickListener {
final ArtistSongsPage owner;

SongItemClickListener(ArtistSongsPage owner) {
    this.owner = owner;
}

public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The parent's adapter is the HeaderViewListAdapter, so getItem accounts for header rows; a
    // null item is ignored.
    Audio audio = (Audio)parent.getAdapter().getItem(position);
    if(audio != null) {
        // Add or remove follows the state before the flip, so AddMusicPage and Audio.selected stay
        // in step.
        if(audio.selected == false) {
            AddMusicPage.getInstance().addAudio(audio);
        } else {
            AddMusicPage.getInstance().removeAudio(audio);
        }

        audio.selected = !audio.selected;
        // The tapped row's check button changes at once, before the whole list is redrawn.
        ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
        ListView list = this.owner.listView.getRefreshableView();
        ((SelectableListAdapter)((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }

}
}
