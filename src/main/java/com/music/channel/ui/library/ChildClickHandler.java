/*
 * Toggles an audio entry's selection when a child row of the search result list is tapped. It adds
 * the entry to the AddMusicPage singleton or removes it, then refreshes the row's check button and
 * the whole result list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.ExpandableListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.ViewFinder;

class ChildClickHandler implements ExpandableListView.OnChildClickListener {
    final SearchPage owner;

    ChildClickHandler(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Audio audio = (Audio) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
        if (audio != null) {
            // The add or remove runs before the flag flips below, so an unselected item is added
            // and a selected one is removed.
            if (!audio.selected) {
                AddMusicPage.getInstance().addAudio(audio);
            } else {
                AddMusicPage.getInstance().removeAudio(audio);
            }
            audio.selected = !audio.selected;
            ViewFinder.$(v, R.id.btn_check).setSelected(audio.selected);
            ViewFinder.$(this.owner.rootView, R.id.search_result_list_view).notifyDataSetChanged();
        }
        // Returning true marks the click as handled whether or not the child was null.
        return true;
    }
}
