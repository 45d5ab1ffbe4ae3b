/*
 * Replaces the device menu's list contents with a new device list, then marks and scrolls to the
 * selected entry and redraws the list view.
 */
package com.music.channel.menu;

import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

class DeviceListRefreshTask implements Runnable {
    
    DeviceListRefreshTask(SoundDeviceListMenu parent, ArrayList devices, int selectedIndex) {
        this.parent = parent;
        this.devices = devices;
        this.selectedIndex = selectedIndex;
    }
    
    @Override
    public void run() {
        // All work is skipped while the menu has no container.
        if(parent.container != null) {
            // The old list is always cleared, so null or empty input leaves the menu with no
            // devices.
            parent.deviceList.clear();
            
            if(devices != null)
            {
                if(devices.size() > 0)
                {
                    for(Object object : devices) {
                        // Each element must be a SoundDevice; anything else throws
                        // ClassCastException.
                        parent.deviceList.add((SoundDevice)object);
                    }
                }
            }
            
            SelectableListAdapter selectableListAdapter = (SelectableListAdapter)parent.listView.getAdapter();
            // The list's adapter must be a SelectableListAdapter for this cast to work.
            selectableListAdapter.setSelectedPostion(selectedIndex);

            // Scrolls so that the selected row sits 159 pixels below the list's top edge.
            parent.listView.setSelectionFromTop(selectedIndex, 159);
            
            // Force the list view to refresh.
            ViewFinder.$(parent.container, R.id.sound_device_list_view).notifyDataSetChanged();
        }
    }
    
    final SoundDeviceListMenu parent;
    final ArrayList devices;
    final int selectedIndex;
}
