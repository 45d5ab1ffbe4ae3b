package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class DeviceManageBackClickListener implements View.OnClickListener
{
    final DeviceManagePage page;


    DeviceManageBackClickListener(DeviceManagePage page)
    {
        this.page = page;
    }


    @Override
    public void onClick(View v)
    {
        // Same navigation as the Back key when no row is open. Keep the two in step.
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
    }


}
