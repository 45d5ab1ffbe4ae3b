/*
 * Applies one reported device name change to the entries held by the sound device list menu and
 * refreshes its list view when an entry actually changes.
 */
package com.music.channel.menu;

import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.ViewFinder;

class DeviceNameUpdateTask implements Runnable {
    final DeviceNameChangeListener owner;
    /**
     * Holds the address from the listener, which is compared with device.udn.
     */
    final String oldName;
    final String newName;

    DeviceNameUpdateTask(DeviceNameChangeListener owner, String oldName, String newName) {
        super();
        this.owner = owner;
        this.oldName = oldName;
        this.newName = newName;
    }

    @Override
    public void run() {
        // Returns at once if there are no entries to match, as happens after onHide clears the
        // list.
        if (owner.owner.deviceList == null || owner.owner.deviceList.size() <= 0) {
            return;
        }
        for (SoundDevice device : owner.owner.deviceList) {
            // Only the first device whose udn equals the address and whose name differs gets
            // renamed, after which the loop stops. Example: a report of address A with name
            // "Kitchen" skips an entry A already named "Kitchen".
            if (oldName != null && device.udn.equals(oldName) && !device.name.equals(newName)) {
                device.name = newName;
                if (owner.owner.rootView != null) {
                    ViewFinder.find(owner.owner.rootView, R.id.sound_device_list_view).notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
