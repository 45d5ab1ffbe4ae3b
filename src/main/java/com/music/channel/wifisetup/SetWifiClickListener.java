/*
 * Opens system settings from the no-Wi-Fi page: the Wi-Fi settings screen above API level 10, the
 * wireless settings screen otherwise.
 */
package com.music.channel.wifisetup;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class SetWifiClickListener
    implements View.OnClickListener
  {
    final NoWifiUI owner;

    SetWifiClickListener(NoWifiUI owner)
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
