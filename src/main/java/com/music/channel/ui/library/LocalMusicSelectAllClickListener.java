/*
 * Select-all toggle for the local single-music list. A private flag remembers the last action.
 * When it is set, every non-null audio is unselected and removed from AddMusicPage; when it is
 * clear, every unselected audio is selected and added. The list is redrawn after either branch.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

import java.util.Iterator;

class LocalMusicSelectAllClickListener implements View.OnClickListener {

    final LocalMusicPanel owner;

    private boolean allSelected = false;

    LocalMusicSelectAllClickListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }


    @Override
    public void onClick(View view) {
        // The flag starts false, so the first click selects. For example, with three songs of
        // which one is already picked, two are added and the flag becomes true.
        if (allSelected)
        {
            // set all false
            Iterator iterator = owner.audioList.iterator();
            while (iterator.hasNext())
            {
                Object object = iterator.next();
                Audio audio = (Audio)object;
                if (audio != null)
                {
                    audio.selected = false;
                    // Removal is called for every non-null audio, whether or not it was selected.
                    AddMusicPage.getInstance().removeAudio(audio);
                }
            }

            allSelected = false;
        }
        else
        {
            // set all selected
            Iterator iterator = owner.audioList.iterator();
            while (iterator.hasNext())
            {
                Object object = iterator.next();
                Audio audio = (Audio)object;
                // Songs that are already selected are skipped, so addAudio is not called for them
                // again.
                if (audio != null && !audio.selected)
                {
                    audio.selected = true;
                    AddMusicPage.getInstance().addAudio(audio);
                }
            }
            allSelected = true;
        }
        ListView listView = owner.singleMusicListView.getRefreshableView();
        HeaderViewListAdapter mHeaderViewListAdapter = (HeaderViewListAdapter)listView.getAdapter();
        ((SelectableListAdapter)mHeaderViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
    }
}
