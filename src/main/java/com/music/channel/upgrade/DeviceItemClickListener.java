package com.music.channel.upgrade;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;

class DeviceItemClickListener implements AdapterView.OnItemClickListener
{
    final DeviceManagePage page;


    DeviceItemClickListener(DeviceManagePage page)
    {
        this.page = page;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // The adapter is built on the page's devices list, so online reflects the last
        // DeviceListUpdater pass, or false if none has matched this device yet.
        SoundDevice device = (SoundDevice)parent.getAdapter().getItem(position);
        if ((device != null) && (device.online))
        {
            MiSoundManager.getInstance().resetProxy();
            MiSoundManager.getInstance().connectSoundDevice(device.udn, true);
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
        }
        else
        {
            RootScreen.getInstance().showToast(R.string.the_device_not_in_this_network, true);
        }
    }


}
