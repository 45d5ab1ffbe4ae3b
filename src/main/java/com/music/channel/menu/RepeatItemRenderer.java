/*
 * Draws one row of the alarm repeat menu from a map holding its "title", and shows the select icon
 * only on the selected row.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

class RepeatItemRenderer implements SelectableListAdapter.ItemRenderer {
    
    RepeatItemRenderer(AlarmRepeatMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onRenderView(int indexPosition, int selectedPosition, View view, Object item) {
        HashMap deviceItem = (HashMap)item;

        if(deviceItem != null) {
            ViewFinder.$(view, R.id.title).setText((String)deviceItem.get("title"));

            if(indexPosition == selectedPosition) {
                ViewFinder.$(view, R.id.select_icon).show();
            }
            else {
                // Each row that is not selected hides the icon, so a reused row view never keeps
                // an old mark.
                ViewFinder.$(view, R.id.select_icon).gone();
            }
        }
    }
    
    final AlarmRepeatMenu parent;
}
