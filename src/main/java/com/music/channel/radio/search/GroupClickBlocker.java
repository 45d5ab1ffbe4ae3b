/*
 * Consumes every group-header tap by returning true, so a tap never collapses or expands a group;
 * SearchResultsUpdater expands all groups itself.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final RadioSearchView searchView;

    GroupClickBlocker(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int groupPosition, long id) {
        return true;
    }
}
