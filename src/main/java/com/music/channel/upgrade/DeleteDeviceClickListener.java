/*
 * Handles a tap on a row's delete button by removing that saved device from the page's shared
 * device list and from the database under external storage. The row position comes from the button
 * tag that DeviceViewRenderer sets. The currently connected device is refused with a toast instead
 * of being deleted.
 */
package com.music.channel.upgrade;

import android.os.Environment;
import android.view.View;

import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.database.DeviceDatabase;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

import java.io.File;

class DeleteDeviceClickListener implements View.OnClickListener
{
    final DeviceManagePage page;


    DeleteDeviceClickListener(DeviceManagePage page)
    {
        this.page = page;
    }


    @Override
    public void onClick(View v)
    {
        if (v != null)
        {
            // The tag is the Integer position written when the row was rendered; a stale position
            // past the end of the list fails the bounds check below.
            Integer position = (Integer)v.getTag();
            if ((position != null) &&
                (page.devices != null) && ((position >= 0) && (position < page.devices.size())))
            {
                SoundDevice device = page.devices.get(position);
                if (device != null)
                {
                    // The swiped-open row is closed whether or not the deletion goes ahead.
                    page.listView.hideCurrentItem();
                    if ((page.connectedDeviceId != null) && (page.connectedDeviceId.equals(device.udn)))
                    {
                        RootScreen.getInstance().showToast(R.string.connected_can_not_delete, true);
                    }
                    else
                    {
                        // The list is changed before the list view is notified, so the redraw
                        // shows the row gone.
                        page.devices.remove(device);
                        ViewFinder.$(page.rootView, R.id.list_view).notifyDataSetChanged();

                        final File sdCardRootDir = Environment.getExternalStorageDirectory();
                        final String dbPath = sdCardRootDir.getAbsolutePath() + "/MiGo_Dir/database";
                        // A new database handle is opened for each deletion and closed straight
                        // after.
                        DeviceDatabase db = new DeviceDatabase(page.context, dbPath);
                        db.deleteDevice(device.udn);
                        db.closeDatabase();
                    }
                }
            }
        }
    }


}
