/*
 * Select-all toggle for the phone storage song list. The listener's allSelected flag, not the
 * items' states, picks the branch. The first click selects and adds every unselected audio, and
 * the next click unselects and removes every non-null audio.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class PhoneStorageSelectAllClickListener implements View.OnClickListener {

    final PhoneStoragePage owner;
    private boolean allSelected;

    PhoneStorageSelectAllClickListener(PhoneStoragePage owner) {
        this.owner = owner;
        allSelected = false;
    }

    @Override
    public void onClick(View v) {
        // Both branches end by notifying the wrapped SelectableListAdapter, so the rows' check
        // marks match the new flags.
        if (allSelected) {
            for (Audio audio : owner.audioItems) {
                if (audio != null) {
                    audio.selected = false;
                    AddMusicPage.getInstance().removeAudio(audio);
                }
            }
            allSelected = false;
        } else {
            for (Audio audio : owner.audioItems) {
                if (audio != null && !audio.selected) {
                    audio.selected = true;
                    AddMusicPage.getInstance().addAudio(audio);
                }
            }
            allSelected = true;
        }

        ((SelectableListAdapter) ((HeaderViewListAdapter) owner.singleMusicList.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }
}
