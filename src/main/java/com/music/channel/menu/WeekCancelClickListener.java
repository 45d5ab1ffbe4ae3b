/*
 * Closes the week selector without setting a repeat value. Any flags toggled in it are rebuilt by
 * the next updateUI call.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class WeekCancelClickListener implements View.OnClickListener {
    
    WeekCancelClickListener(WeekSelectorMenu parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View view) {
        MenuScreen.getInstance().hideMenuLayer();
    }

    final WeekSelectorMenu parent;
}
