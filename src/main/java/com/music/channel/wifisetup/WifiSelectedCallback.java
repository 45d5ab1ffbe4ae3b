package com.music.channel.wifisetup;

import com.music.channel.data.SectionItem;
import com.music.channel.menu.WifiMenu;

/**
 * Shows the network picked in the Wi-Fi menu on the password page.
 */
class WifiSelectedCallback implements WifiMenu.WifiItemSelectedListener
  {
    final WifiPasswordUI owner;

    WifiSelectedCallback(WifiPasswordUI owner)
    {
      this.owner = owner;
    }

    public void onWifiItemSelected(SectionItem item)
    {
      this.owner.showWifi(item.label);
    }
  }
