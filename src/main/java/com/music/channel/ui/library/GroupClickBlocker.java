/*
 * Consumes every group-header click by returning true, so the expandable list does not run its own
 * expand or collapse on tap.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    final SearchPage owner;

    GroupClickBlocker(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
