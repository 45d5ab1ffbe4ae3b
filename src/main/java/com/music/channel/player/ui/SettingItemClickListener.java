/*
 * Click listener for setting rows that reads the type stored in the row's map and switches the
 * main screen to the matching child screen. The rows come from SoundDeviceSettingsRunnable, and
 * the type strings here must match the ones it stores.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.ui.MainAppScreen;
import com.music.channel.upgrade.AlarmListPage;
import com.music.channel.upgrade.UpgradeHelper;

import java.util.HashMap;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final SettingPage page;

    SettingItemClickListener(SettingPage source) {
        this.page = source;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
        // Each adapter item is a map holding the keys "type", "title" and "iconRes".
        HashMap<String, Object> map = (HashMap) adapterView.getAdapter().getItem(position);
        if (map != null) {
            String type = (String) map.get("type");
            // A missing map, a missing type or an unknown type leaves the screen unchanged.
            if (type != null) {
                if ("alarm".equals(type)) {
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_CLOCK, false);
                    // The alarm list loads after the switch, so the alarm screen fills in once it
                    // is the current child.
                    AlarmListPage.getInstance().loadAllAlarm();
                } else if ("voice".equals(type)) {
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_VOICE_VOLUME, false);
                } else if ("device".equals(type)) {
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SOUND_DEVICE_MANAGE, false);
                } else if ("upgrade".equals(type)) {
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, false);
                    // The upgrade screen receives the settings page's own upgradeState object, the
                    // same one the list uses to draw its badge.
                    UpgradeHelper.getInstance().setUpgradeState(this.page.upgradeState);
                } else if ("reset".equals(type)) {
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_HARDWARE_RESET_FACTORY, false);
                } else if ("about".equals(type)) {
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ABOUT, false);
                }
            }
        }
    }
}
