package com.music.channel.wifisetup;

import android.view.View;

import com.music.channel.menu.WifiMenu;
import com.music.channel.ui.MenuScreen;

class WifiSettingsClickListener implements View.OnClickListener
  {
    final WifiPasswordUI owner;

    WifiSettingsClickListener(WifiPasswordUI owner)
    {
      this.owner = owner;
    }

    public void onClick(View view)
    {
      // Lists the networks the phone sees; the one picked shows on the page.
      WifiMenu.getInstance().setOnWifiItemSelectedCallback(new WifiSelectedCallback(this.owner));
      MenuScreen.getInstance().showMenuLayer();
      MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_WIFI_SELECTOR, true);
    }
  }
