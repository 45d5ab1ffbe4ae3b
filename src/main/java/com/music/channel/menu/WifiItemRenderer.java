/*
 * Draws the Wi-Fi list. Group headers show the section title, and child rows show the network name
 * and its security label.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.SectionGroup;
import com.music.channel.data.SectionItem;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ViewFinder;

class WifiItemRenderer implements ExpandableSelectableAdapter.GroupRenderer {
    
    WifiItemRenderer(WifiMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onRenderChildView(int groupPosition, int childPosition, int groupId, int childId, View view, Object object) {
        SectionItem deviceItem = (SectionItem)object;
        
        if(deviceItem != null) {
            ViewFinder.$(view, R.id.title).setText(deviceItem.label);
            ViewFinder.$(view, R.id.desc).setText(deviceItem.value);
            
            // Selectable (checked) rows get dark opaque text 0xFF1A1A1A. Other rows get the
            // lighter gray 0xFFB3B3B3, in line with WifiChildClickListener refusing them.
            if(deviceItem.checked) {
                ViewFinder.$(view, R.id.title).setTextColor(0xFF1A1A1A);
            }
            else {
                ViewFinder.$(view, R.id.title).setTextColor(0xFFB3B3B3);
            }
        }
    }
    
    @Override
    public void onRenderGroupView(int groupPosition, int selectedPosition, View view, Object object) {
        // Group objects must be SectionGroup instances.
        SectionGroup deviceGroup = (SectionGroup)object;
        
        if(deviceGroup != null) {
            ViewFinder.$(view, R.id.title).setText(deviceGroup.sectionTitle);
        }
    }
    
    final WifiMenu parent;
}
