/*
 * Draws one row of the sound-device list: the device name, a type icon and a selection mark. The
 * row at the adapter's selected position uses the "_n" drawables and a selected select_icon, and
 * every other row uses the "_d" drawables and an unselected one.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class DeviceItemRenderer implements SelectableListAdapter.ItemRenderer {
    
    DeviceItemRenderer(SoundDeviceListMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onRenderView(int index, int selectedPosition, View view, Object item) {
        // Items must be SoundDevice objects; a null item leaves the row as it was.
        SoundDevice deviceItem = (SoundDevice)item;
        
        if(deviceItem != null) {
            ViewFinder.$(view, R.id.title).setText(deviceItem.name);
            
            // parent.context must be a MiSoundActivity, because its imageLoader draws the icon.
            ImageView descImageView = (ImageView)ViewFinder.$(view, R.id.image).get();
            
            // For example, with selectedPosition 2 only the row at index 2 gets the "_n" icon.
            if(selectedPosition == index) {
                // Only the exact type "tv" picks the TV icon. Any other type, including null,
                // falls back to the sound icon, and "tv".equals needs no null check.
                if("tv".equals(deviceItem.type)) {
                    ((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(descImageView, R.drawable.list_device_tv_n);
                }
                else {
                    ((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(descImageView, R.drawable.list_device_sound_n);
                }
                ViewFinder.$(view, R.id.select_icon).setSelected(true);
            }
            else {
                if("tv".equals(deviceItem.type)) {
                    ((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(descImageView, R.drawable.list_device_tv_d);
                }
                else {
                    ((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(descImageView, R.drawable.list_device_sound_d);
                }
                ViewFinder.$(view, R.id.select_icon).setSelected(false);
            }
        }
    }

    final SoundDeviceListMenu parent;
}
