/*
 * Handles a tap on a Wi-Fi network row. Rows marked checked (the 2.4 GHz ones built by WifiMenu)
 * go to the registered selection callback and close the menu. Other rows show a not-supported
 * toast and leave the menu open.
 */
package com.music.channel.menu;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.music.channel.R;
import com.music.channel.data.SectionItem;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;

class WifiChildClickListener implements ExpandableListView.OnChildClickListener {
    
    WifiChildClickListener(WifiMenu parent) {
        this.parent = parent;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ExpandableListAdapter expandableListAdapter = parent.getExpandableListAdapter();
        // Children must be SectionItem objects.
        final SectionItem userItem = (SectionItem)expandableListAdapter.getChild(groupPosition, childPosition);
        
        if (userItem != null) {
            if(userItem.checked) {
                // If no callback is registered, the tap still closes the menu but reports nothing.
                if(this.parent.wifiCallback != null) {
                    this.parent.wifiCallback.onWifiItemSelected(userItem);
                }
                
                WifiManager wifimanager = (WifiManager)this.parent.context.getSystemService(Context.WIFI_SERVICE);
                
                if(wifimanager != null) {
                    // The Wi-Fi service is only looked up here; nothing is done with it.
                }
            }
            else {
                RootScreen.getInstance().showToast(R.string.not_support_wifi, true);
                // Returning here skips hideMenuLayer, so the user can pick another network.
                return true;
            }
        }
        
        MenuScreen.getInstance().hideMenuLayer();
        // Returning true marks the click as handled. A null item also just closes the menu.
        return true;
    }
    
    final WifiMenu parent;
}
