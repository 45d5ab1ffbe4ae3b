/*
 * Adds one provider's search results to the page's grouped result list as a new GroupItem, marking
 * the typed text in each title. It then picks which panel to show and expands every group. Each
 * run appends at most one group, so groups build up in the order the runs happen.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;

class SearchResultBuilder implements Runnable {
    final SearchPage owner;
    final ArrayList list;
    final String groupName;
    final int type;

    SearchResultBuilder(SearchPage owner, ArrayList list, int type, String groupName) {
        this.owner = owner;
        this.list = list;
        this.type = type;
        this.groupName = groupName;
    }

    @Override
    public void run() {
        if (this.list != null && this.list.size() > 0) {
            // The new group's index, which is stored on each of its items as order. Example: with
            // one group already present, the new group is 1.
            int group = this.owner.groupedResults.size();
            GroupItem groupItem = new GroupItem();
            // Only 1200 and 1203 set a title and type; any other code leaves the GroupItem's own
            // defaults.
            if (this.type == 1200) {
                groupItem.title = this.owner.context.getString(R.string.xiaomi_music);
                groupItem.type = 1200;
            } else if (this.type == 1203) {
                groupItem.title = this.owner.context.getString(R.string.xiami_music);
                groupItem.type = 1203;
            }
            groupItem.groupName = this.groupName;
            String prevSearch = this.owner.searchInput.getText().toString().trim();
            int searchLen = prevSearch.length();
            int state = 0;
            Iterator it = this.list.iterator();
            while (it.hasNext()) {
                MediaItem audio = (MediaItem) it.next();
                String audioTitle = audio.path;
                // Same first-match marking as the instant list; an empty input matches at 0.
                int index =  audioTitle.indexOf(prevSearch);
                if (index >= 0) {
                    audio.coverUrl = audioTitle.substring(0, index) + "<font color='#fc6e78'>" + prevSearch + "</font>" + audioTitle.substring(index+searchLen);
                } else {
                    audio.coverUrl = audioTitle;
                }
                audio.order = group;
                // state is the item's index inside its group, starting at 0, and together with
                // order it gives the item's group and child position.
                audio.state = state;
                groupItem.items.add(audio);
                state++;
            }
            this.owner.groupedResults.add(groupItem);
        }
        // A null or empty list still reaches this point, so the panel choice then rests on the
        // groups added earlier.
        if (this.owner.groupedResults.size() > 0) {
            ViewFinder.$(this.owner.rootView, R.id.instant_search_list_view).gone();
            ViewFinder.$(this.owner.rootView, R.id.search_result_layer).show();
        } else {
            ViewFinder.$(this.owner.rootView, R.id.instant_search_list_view).show();
            ViewFinder.$(this.owner.rootView, R.id.search_result_layer).gone();
        }
        ViewFinder.$(this.owner.rootView, R.id.search_result_list_view).notifyDataSetChanged();
        // Every group is expanded on each run, including groups added by earlier runs.
        for (int group = 0; group < this.owner.groupedResults.size(); group++) {
            this.owner.searchResultListView.expandGroup(group);
        }
    }
}
