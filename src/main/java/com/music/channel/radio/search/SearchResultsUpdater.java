/*
 * Appends a batch of search groups to the view's shared searchResults and refreshes the list. Each
 * GroupItem with pending items has at most four of them copied into its items list. Each copied
 * entry gets an HTML title that highlights the group name, its group index in order and its child
 * index in state. The play and progress code compare these indices with the adapter's selection.
 * Groups without pending items are skipped, and the result layer is shown only if searchResults
 * ends up non-empty.
 */
package com.music.channel.radio.search;

import com.music.channel.R;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;

class SearchResultsUpdater implements Runnable {
    final ArrayList groups;
    final RadioSearchView searchView;

    SearchResultsUpdater(RadioSearchView searchView, ArrayList arraylist) {
        this.searchView = searchView;
        groups = arraylist;
    }

    @Override
    public void run() {
        if (groups != null && groups.size() > 0) {
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                GroupItem groupItem = (GroupItem) iterator.next();
                if (groupItem != null && groupItem.pendingItems.size() > 0) {
                    // The group's index is the list size before the group is added, so groups from
                    // a later batch continue the numbering instead of restarting at zero.
                    int i = searchView.searchResults.size();
                    String groupName = groupItem.groupName;
                    int matchWordLength = groupName.length();
                    int j = 0;

                    Iterator iterator1 = groupItem.pendingItems.iterator();
                    while (iterator1.hasNext()) {
                        MediaItem mediaItem = (MediaItem) iterator1.next();
                        // highlight the matched word in the title
                        int indexOfMatchWord = mediaItem.path.indexOf(groupName);
                        // Example: with groupName "rock" and path "classic rock hits", coverUrl
                        // becomes "classic <font color='#fc6e78'>rock</font> hits". Only the first
                        // match is wrapped, and a path without a match is copied unchanged.
                        if (indexOfMatchWord >= 0) {
                            mediaItem.coverUrl = mediaItem.path.substring(0, indexOfMatchWord) + "<font color='#fc6e78'>" + groupName + "</font>" + mediaItem.path.substring(indexOfMatchWord + matchWordLength);
                        } else {
                            mediaItem.coverUrl = mediaItem.path;
                        }

                        mediaItem.order = i;
                        mediaItem.state = j;
                        j++;
                        groupItem.items.add(mediaItem);
                        // at most four items per group
                        if (j >= 4) {
                            break;
                        }
                    }

                    searchView.searchResults.add(groupItem);
                }
            }
        }

        if (searchView.searchResults.size() > 0) {
            ViewFinder.$(searchView.rootView, R.id.search_result_layer).show();
        } else {
            ViewFinder.$(searchView.rootView, R.id.search_result_layer).gone();
        }

        ViewFinder.$(searchView.rootView, R.id.search_result_list_view).notifyDataSetChanged();
        // Every group is expanded after the refresh, because GroupClickBlocker keeps taps from
        // expanding them.
        for (int k = 0; k < searchView.searchResults.size(); k++) {
            searchView.resultList.expandGroup(k);
        }
    }
}
