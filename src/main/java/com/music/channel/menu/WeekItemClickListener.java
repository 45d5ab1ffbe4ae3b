/*
 * Toggles a week item's "selected" flag when the user taps its row.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

class WeekItemClickListener implements AdapterView.OnItemClickListener {
    
    WeekItemClickListener(WeekSelectorMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parentAdapterView, View view, int position, long id) {
        HashMap weekItem = (HashMap)parentAdapterView.getAdapter().getItem(position);

        if (weekItem != null) {
            // Toggle the selecting status.
            Boolean selected = (Boolean)weekItem.get("selected");
            
            if(selected != null) {
                boolean selectedStatus = !selected;
                // The flag is changed in the shared map, where WeekConfirmClickListener reads it
                // on confirm.
                weekItem.put("selected", selectedStatus);
                // The icon is updated directly instead of redrawing the whole list. An item with
                // no flag is left unchanged.
                ViewFinder.$(view, R.id.select_icon).setSelected(selectedStatus);
            }
        }
    }

    final WeekSelectorMenu parent;
}
