/*
 * Runnable that rebuilds the settings rows from the connected device's type, once its stamp is
 * checked against the page's latest refresh. A device of type "sound" gets six rows in the order
 * alarm, voice, device, upgrade, reset and about, and any other type gets three: device, upgrade
 * and about. Each row is a map with "iconRes", "title" and "type", and SettingItemClickListener
 * and SettingItemRenderer read those keys.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

class SoundDeviceSettingsRunnable implements Runnable {
    final SoundDeviceCallback callback;
    final SoundDevice device;

    SoundDeviceSettingsRunnable(SoundDeviceCallback source, SoundDevice data) {
        this.callback = source;
        this.device = data;
    }

    @Override
    public void run() {
        // Only the result of the latest refresh fills the list
        if (this.callback.page.lastShowTime == this.callback.showTime) {
            HashMap<String, Object> item;
            // Clearing first means a second reply for the same stamp replaces the rows and does
            // not double them.
            this.callback.page.items.clear();
            // The alarm and voice rows come before the common rows, so they head the list only for
            // a "sound" device.
            if ("sound".equals(this.device.type)) {
                item = new HashMap();
                item.put("iconRes", Integer.valueOf(R.drawable.setting_alarm));
                item.put("title", this.callback.page.context.getString(R.string.alarm_clock));
                item.put("type", "alarm");
                this.callback.page.items.add(item);
                item = new HashMap();
                item.put("iconRes", Integer.valueOf(R.drawable.setting_voice));
                item.put("title", this.callback.page.context.getString(R.string.voice_volume));
                item.put("type", "voice");
                this.callback.page.items.add(item);
            }
            item = new HashMap();
            item.put("iconRes", Integer.valueOf(R.drawable.setting_device));
            item.put("title", this.callback.page.context.getString(R.string.sound_device_manage));
            item.put("type", "device");
            this.callback.page.items.add(item);
            item = new HashMap();
            item.put("iconRes", Integer.valueOf(R.drawable.setting_updated));
            item.put("title", this.callback.page.context.getString(R.string.upgrade_helper));
            item.put("type", "upgrade");
            this.callback.page.items.add(item);
            // The reset row sits between upgrade and about, again only for a "sound" device.
            if ("sound".equals(this.device.type)) {
                item = new HashMap();
                item.put("iconRes", Integer.valueOf(R.drawable.setting_recover));
                item.put("title", this.callback.page.context.getString(R.string.reset_system));
                item.put("type", "reset");
                this.callback.page.items.add(item);
            }
            item = new HashMap();
            item.put("iconRes", Integer.valueOf(R.drawable.setting_about));
            item.put("title", this.callback.page.context.getString(R.string.about));
            item.put("type", "about");
            this.callback.page.items.add(item);
            // The redraw is needed because the adapter holds this same list and is not told of the
            // changes otherwise.
            ViewFinder.$(this.callback.page.rootView, R.id.list_view).notifyDataSetChanged();
        }
    }
}
