/*
 * Check button handler for the single-music list. It flips the selection of the Audio tagged on
 * the button, adding it to or removing it from AddMusicPage according to its state before the
 * flip, then redraws the list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class LocalMusicAudioCheckClickListener implements View.OnClickListener {

    final LocalMusicPanel owner;

    LocalMusicAudioCheckClickListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onClick(View view) {
        Object object = view.getTag();
        if (object != null)
        {
            Audio audio = (Audio)object;
            // The branch reads the old state, so a song shown as selected is removed and an
            // unselected one is added.
            if (audio.selected)
            {
                AddMusicPage.getInstance().removeAudio(audio);
            }
            else
            {
                AddMusicPage.getInstance().addAudio(audio);
            }
            audio.selected = !audio.selected;
            ListView listView = owner.singleMusicListView.getRefreshableView();
            HeaderViewListAdapter mHeaderViewListAdapter = (HeaderViewListAdapter)listView.getAdapter();
            ((SelectableListAdapter)mHeaderViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
        }
    }
}
