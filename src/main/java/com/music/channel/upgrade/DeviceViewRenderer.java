package com.music.channel.upgrade;

import android.view.View;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class DeviceViewRenderer implements SelectableListAdapter.ItemRenderer
{
    final DeviceManagePage page;

    
    DeviceViewRenderer(DeviceManagePage page)
    {
        this.page = page;
    }

    
    @Override
    public void onRenderView(int position, int type, View rootView, Object data)
    {
        // A null item leaves the row view as it was.
        SoundDevice device = (SoundDevice)data;
        if (device != null)
        {
            ViewFinder.$(rootView, R.id.title).setText(device.name);
            ImageView imageView = (ImageView)ViewFinder.$(rootView, R.id.image).get();
            if (device.online)
            {
                if ((page.connectedDeviceId != null) && (page.connectedDeviceId.equals(device.udn)))
                {
                    // Only the type string "tv" picks the TV icon; any other type, including null,
                    // gets the sound icon.
                    if ("tv".equals(device.type))
                    {
                        ((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(imageView, R.drawable.list_device_tv_n);
                    }
                    else
                    {
                        ((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(imageView, R.drawable.list_device_sound_n);
                    }
                    ViewFinder.$(rootView, R.id.title).setTextColor(-701644);
                    ViewFinder.$(rootView, R.id.desc).setTextColor(-701644);
                    ViewFinder.$(rootView, R.id.desc).setText(page.context.getString(R.string.connected));
                    ViewFinder.$(rootView, R.id.btn_edit).show();
                    // EditDeviceClickListener reads the device back from this tag.
                    ViewFinder.$(rootView, R.id.btn_edit).setTag(device);
                    ViewFinder.$(rootView, R.id.btn_edit).setOnClickListener(page.editClickListener);
                }
                else
                {
                    if ("tv".equals(device.type))
                    {
                        ((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(imageView, R.drawable.list_device_tv_d);
                    }
                    else
                    {
                        ((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(imageView, R.drawable.list_device_sound_d);
                    }
                    // The title color here, -15066598, is the only difference from the offline
                    // branch, which uses -6710887.
                    ViewFinder.$(rootView, R.id.title).setTextColor(-15066598);
                    ViewFinder.$(rootView, R.id.desc).setTextColor(-6710887);
                    ViewFinder.$(rootView, R.id.desc).setText(page.context.getString(R.string.last_connected_time) + device.lastConnectedText);
                    ViewFinder.$(rootView, R.id.btn_edit).hide();
                    // If this view earlier showed the connected device, clearing the tag and
                    // listener stops its edit action from carrying over.
                    ViewFinder.$(rootView, R.id.btn_edit).setTag(null);
                    ViewFinder.$(rootView, R.id.btn_edit).setOnClickListener(null);
                }
            }
            else
            {
                if ("tv".equals(device.type))
                {
                    ((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(imageView, R.drawable.list_device_tv_d);
                }
                else
                {
                    ((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(imageView, R.drawable.list_device_sound_d);
                }
                ViewFinder.$(rootView, R.id.title).setTextColor(-6710887);
                ViewFinder.$(rootView, R.id.desc).setTextColor(-6710887);
                ViewFinder.$(rootView, R.id.desc).setText(page.context.getString(R.string.last_connected_time) + device.lastConnectedText);
                ViewFinder.$(rootView, R.id.btn_edit).hide();
                ViewFinder.$(rootView, R.id.btn_edit).setTag(null);
                ViewFinder.$(rootView, R.id.btn_edit).setOnClickListener(null);
            }
            // This boxed Integer is what DeleteDeviceClickListener casts and range-checks; it is
            // set on every row so it matches the row's current position.
            ViewFinder.$(rootView, R.id.btn_delete).setTag(Integer.valueOf(position));
            ViewFinder.$(rootView, R.id.btn_delete).setOnClickListener(page.deleteClickListener);
        }
    }


}
