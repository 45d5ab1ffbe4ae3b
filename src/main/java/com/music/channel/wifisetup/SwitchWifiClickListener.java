/*
 * Same settings choice as SetWifiClickListener, opened from the password page's btn_switch_wifi:
 * Wi-Fi settings above API level 10, wireless settings otherwise.
 */
package com.music.channel.wifisetup;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class SwitchWifiClickListener implements View.OnClickListener
  {
    final WifiPasswordUI owner;

    SwitchWifiClickListener(WifiPasswordUI owner)
    {
      this.owner = owner;
    }

    public void onClick(View view)
    {
      if (Build.VERSION.SDK_INT > 10)
      {
        this.owner.context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        return;
      }
      this.owner.context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
  }
