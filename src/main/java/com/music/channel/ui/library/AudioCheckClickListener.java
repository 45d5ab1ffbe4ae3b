/*
 * Toggles whether a track is chosen for adding. The Audio stored as the clicked view's tag is
 * added to or removed from AddMusicPage, depending on its selected flag. The flag is then flipped,
 * and the single-music list's wrapped adapter is told to redraw.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class AudioCheckClickListener implements View.OnClickListener {

    final PhoneStoragePage owner;

    AudioCheckClickListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Audio audio = (Audio) v.getTag();
        if (audio != null) {
            if (!audio.selected) {
                AddMusicPage.getInstance().addAudio(audio);
            } else {
                AddMusicPage.getInstance().removeAudio(audio);
            }
            // The flag flips after the add or remove call, so the branch above acts on the state
            // from before the tap.
            audio.selected = !audio.selected;
            ((SelectableListAdapter) ((HeaderViewListAdapter) owner.singleMusicList.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
    }
}
