package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.ViewFinder;

import java.util.Iterator;

class DeviceNameUpdater implements Runnable
{
    final DeviceNameChangeListener listener;
    final String deviceId;
    final String newName;


    DeviceNameUpdater(DeviceNameChangeListener listener, String deviceId, String newName)
    {
        this.listener = listener;
        this.deviceId = deviceId;
        this.newName = newName;
    }


    @Override
    public void run()
    {
        if ((this.listener.page.devices != null) && (this.listener.page.devices.size() > 0))
        {
            Iterator iterator = this.listener.page.devices.iterator();
            while (iterator.hasNext())
            {
                SoundDevice device = (SoundDevice)iterator.next();
                // A null deviceId matches nothing, and an unchanged name skips both the assignment
                // and the redraw.
                if ((this.deviceId != null) && (device.udn.equals(this.deviceId)) && (!device.name.equals(this.newName)))
                {
                    device.name = this.newName;
                    // The new name is stored even when rootView is null; only the redraw is
                    // skipped.
                    if (this.listener.page.rootView != null)
                    {
                        ViewFinder.$(this.listener.page.rootView, R.id.list_view).notifyDataSetChanged();
                    }
                    // only the first matching device is renamed
                    break;
                }
            }
        }
    }


}
