/*
 * Consumes every tap on a group header, so the expandable list never toggles a group. WifiMenu
 * expands all groups after each refresh, so they stay open.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.ExpandableListView;

class WifiGroupClickListener implements ExpandableListView.OnGroupClickListener {
    
    WifiGroupClickListener(WifiMenu parent) {
        this.parent = parent;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Won't collapse this group.
        return true;
    }
    
    final WifiMenu parent;
}
