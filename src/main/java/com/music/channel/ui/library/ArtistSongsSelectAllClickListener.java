/*
 * Select-all toggle for the artist songs list. The listener's own allSelected flag decides whether
 * a click selects every song or clears every song, keeping AddMusicPage in step, and the list is
 * redrawn after either branch.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class ArtistSongsSelectAllClickListener implements View.OnClickListener {
final ArtistSongsPage owner;
private boolean allSelected;

ArtistSongsSelectAllClickListener(ArtistSongsPage owner) {
    this.owner = owner;
    this.allSelected = false;
}

public void onClick(View view) {
    // The flag records this listener's last action, not the songs' current states, so songs
    // toggled one by one between clicks do not change which branch runs.
    if(this.allSelected) {
        for (Audio audio : this.owner.songs) {
            if(audio != null) {
                audio.selected = false;
                AddMusicPage.getInstance().removeAudio(audio);
            }
        }

        this.allSelected = false;
    } else {
        for (Audio audio : this.owner.songs) {
            if(audio != null && audio.selected == false) {
                audio.selected = true;
                AddMusicPage.getInstance().addAudio(audio);
            }
        }

        this.allSelected = true;
    }

    ((SelectableListAdapter)((HeaderViewListAdapter)this.owner.listView.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
}
}
