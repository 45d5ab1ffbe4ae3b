/*
 * Turns the week selector's toggled flags into a repeat bitmask, passes it to AlarmEditPage and
 * closes the menu.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.upgrade.AlarmEditPage;

import java.util.HashMap;

class WeekConfirmClickListener implements View.OnClickListener {
    
    WeekConfirmClickListener(WeekSelectorMenu parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View view) {
        int repeatValue = 0;
        // index counts every item, even one without a "selected" flag, so bit positions stay
        // aligned with list order.
        int index = 0;
        
        for(HashMap hashmap : parent.weekItems) {
            Boolean selected = (Boolean)hashmap.get("selected");
            
            if(selected != null) {
                if(selected) {
                    // Item i sets bit i, and items past the seventh add nothing. For example, if
                    // only items 0 and 2 are selected, the result is 0x1 | 0x4 = 0x5.
                    switch (index) {
                    case 0:
                        repeatValue |= (0x1<<0);
                        break;
                    case 1:
                        repeatValue |= (0x1<<1);
                        break;
                    case 2:
                        repeatValue |= (0x1<<2);
                        break;
                    case 3:
                        repeatValue |= (0x1<<3);
                        break;
                    case 4:
                        repeatValue |= (0x1<<4);
                        break;
                    case 5:
                        repeatValue |= (0x1<<5);
                        break;
                    case 6:
                        repeatValue |= (0x1<<6);
                        break;
                    default:
                        break;
                }
                }
            }
            
            index++;
        }
        
        // With no items selected the mask is 0, the same mask as the first option in the repeat
        // menu.
        AlarmEditPage.getInstance().setRepeat(repeatValue);
        MenuScreen.getInstance().hideMenuLayer();
    }
    
    final WeekSelectorMenu parent;
}
