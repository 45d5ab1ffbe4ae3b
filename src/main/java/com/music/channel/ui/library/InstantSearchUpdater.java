/*
 * Replaces the page's instant-search suggestions with a new result list and marks the typed text
 * inside each title. It then shows the instant list only if it has entries and notifies that
 * list's adapter.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;

class InstantSearchUpdater implements Runnable {
	final SearchPage owner;
	final ArrayList list;

    InstantSearchUpdater(SearchPage owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        // Cleared first, so a null or empty list leaves no earlier suggestions behind and the list
        // is hidden below.
        this.owner.instantResults.clear();
        if (this.list != null && this.list.size() > 0) {
            String prevSearch = this.owner.searchInput.getText().toString().trim();
            int searchLen = prevSearch.length();
            Iterator it = this.list.iterator();
            while (it.hasNext()) {
                MediaItem audio = (MediaItem) it.next();
                String audioTitle = audio.path;
                // Only the first, case-sensitive match is marked. Example: path "Blue Sky" with
                // input "Sky" gives index 5, so coverUrl becomes "Blue " plus the opening font
                // tag, "Sky" and the closing tag. An empty input matches at 0 and only adds an
                // empty tag pair at the front.
                int index = audioTitle.indexOf(prevSearch);
                if (index >= 0) {
                    audio.coverUrl = audioTitle.substring(0, index) + "<font color='#fc6e78'>" + prevSearch + "</font>" + audioTitle.substring(index+searchLen);
                } else {
                    audio.coverUrl = audioTitle;
                }
                this.owner.instantResults.add(audio);
            }
        }
        if (this.owner.instantResults.size() > 0) {
            ViewFinder.$(this.owner.rootView, R.id.instant_search_list_view).show();
            ViewFinder.$(this.owner.rootView, R.id.search_result_layer).gone();
        } else {
            ViewFinder.$(this.owner.rootView, R.id.instant_search_list_view).gone();
            ViewFinder.$(this.owner.rootView, R.id.search_result_layer).gone();
        }
        ViewFinder.$(this.owner.rootView, R.id.instant_search_list_view).notifyDataSetChanged();
    }
}
