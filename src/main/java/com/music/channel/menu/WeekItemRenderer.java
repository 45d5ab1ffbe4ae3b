/*
 * Draws one week row: its title, and a select icon whose selected state mirrors the item's
 * "selected" flag. The adapter's selected position is not used.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

class WeekItemRenderer implements SelectableListAdapter.ItemRenderer {
    
    WeekItemRenderer(WeekSelectorMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onRenderView(int index, int selectedPosition, View view, Object item) {
        HashMap deviceItem = (HashMap)item;

        if(deviceItem != null) {
            ViewFinder.$(view, R.id.title).setText((String)deviceItem.get("title"));

            // If the selected status valid, we display the status simply.
            Boolean selected = (Boolean)deviceItem.get("selected");
            
            // With no flag, the icon keeps whatever state the view already had.
            if(selected != null) {
                ViewFinder.$(view, R.id.select_icon).setSelected(selected);
            }
        }
    }
    
    final WeekSelectorMenu parent;
}
