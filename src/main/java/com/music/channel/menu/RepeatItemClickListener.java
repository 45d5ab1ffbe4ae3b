/*
 * Turns a tap in the alarm repeat menu into a day bitmask for AlarmEditPage, or opens the week
 * selector for the custom choice.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.ui.MenuScreen;
import com.music.channel.upgrade.AlarmEditPage;
import com.music.channel.utils.SelectableListAdapter;

class RepeatItemClickListener implements AdapterView.OnItemClickListener {
    
    RepeatItemClickListener(AlarmRepeatMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parentAdapterView, View view, int index, long id) {
        int repeatValue = 0;
        
        // Bit i of the mask matches the i-th item in WeekSelectorMenu. For example, index 2 gives
        // 0x1f (bits 0–4, the first five week items), 0x60 is bits 5 and 6, and 0x7f sets all
        // seven. An index above 4 keeps 0, the same as index 0.
        switch (index) {
            case 0:
                repeatValue = 0;
                break;
            case 1:
                repeatValue = 0x7f;
                break;
            case 2:
                repeatValue = 0x1f;
                break;
            case 3:
                repeatValue = 0x60;
                break;
            case 4:
                // As an int, 0xffffffff is -1. It acts only as the custom-mode marker and is never
                // stored or sent.
                repeatValue = 0xffffffff;
                break;
            default:
                break;
        }

        ((SelectableListAdapter)parent.listView.getAdapter()).setSelectedPostion(index);
        
        // We check if it is custom mode. If it is true, then we switch
        // the child ui to the week selector.
        if(repeatValue == 0xffffffff) {
            MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_WEEK_SELECTOR, true);
            // The selector is seeded with the menu's last stored mask, not with the marker.
            WeekSelectorMenu.getInstance().updateUI(parent.repeatValue);
        }
        else {
            MenuScreen.getInstance().hideMenuLayer();
            // The mask is stored before setRepeat so that the next custom pick starts from it.
            parent.repeatValue = repeatValue;
            AlarmEditPage.getInstance().setRepeat(repeatValue);
        }
    }

    final AlarmRepeatMenu parent;
}
