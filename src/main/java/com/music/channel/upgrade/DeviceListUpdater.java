package com.music.channel.upgrade;

import android.os.Environment;

import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.data.aidl.SoundDeviceList;
import com.music.channel.database.DeviceDatabase;
import com.music.channel.utils.ViewFinder;

import java.io.File;

class DeviceListUpdater implements Runnable
{
    final DeviceListCallback callback;
    final AidlMessage result;


    DeviceListUpdater(DeviceListCallback deviceListCallback, AidlMessage aidlMessage)
    {
        this.callback = deviceListCallback;
        this.result = aidlMessage;
    }


    @Override
    public void run()
    {
        // A null message passes the cast and is caught by the check below.
        SoundDeviceList onlineSoundDeviceList = (SoundDeviceList)this.result;
        if ((onlineSoundDeviceList != null) && (onlineSoundDeviceList.devices != null) && (onlineSoundDeviceList.devices.size() > 0))
        {
            // A selectedIndex outside the list, such as -1, leaves connectedDeviceId as onShow set
            // it, null.
            if ((onlineSoundDeviceList.selectedIndex >= 0) && (onlineSoundDeviceList.selectedIndex < onlineSoundDeviceList.devices.size()))
            {
                SoundDevice device = onlineSoundDeviceList.devices.get(onlineSoundDeviceList.selectedIndex);
                if (device != null)
                {
                    callback.page.connectedDeviceId = device.udn;
                }
            }
            for (SoundDevice device : onlineSoundDeviceList.devices)
            {
                if ((device != null) && (device.udn != null))
                {
                    // Matching is by udn, and the inner loop does not break, so every saved entry
                    // with that udn is updated.
                    for (SoundDevice myDevice : callback.page.devices)
                    {
                        if ((myDevice != null) && (device.udn.equals(myDevice.udn)))
                        {
                            if (!myDevice.online)
                            {
                                myDevice.online = true;
                            }
                            
                            if (!myDevice.name.equals(device.name))
                            {
                                myDevice.name = device.name;
                                
                                // Each renamed device opens and closes its own database handle.
                                final File sdCardRootDir = Environment.getExternalStorageDirectory();
                                final String dbPath = sdCardRootDir.getAbsolutePath() + "/MiGo_Dir/database";
                                DeviceDatabase db = new DeviceDatabase(callback.page.context, dbPath);
                                db.updateDevice(
                                    myDevice.udn,
                                    myDevice.name,
                                    myDevice.type,
                                    myDevice.mac,
                                    myDevice.wk,
                                    myDevice.wol);
                                db.closeDatabase();
                            }
                        }
                    }
                }
            }
            // One redraw after both loops lets DeviceViewRenderer pick up the new online flags,
            // names and connected id together.
            ViewFinder.$(callback.page.rootView, R.id.list_view).notifyDataSetChanged();
        }
    }


}
