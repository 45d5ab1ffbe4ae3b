/*
 * Next button on the password page. If an SSID is shown, it stores the trimmed password on
 * WifiPasswordUI, switches to the discovery page and starts device configuration. If not, it shows
 * a toast asking the user to pick a network.
 */
package com.music.channel.wifisetup;

import android.view.View;
import android.widget.EditText;

import com.music.channel.R;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.WifiConnectHelper;

class NextButtonClickListener implements View.OnClickListener {
    final WifiPasswordUI owner;

    NextButtonClickListener(WifiPasswordUI owner)
    {
      this.owner = owner;
    }

    public void onClick(View view)
    {
      CharSequence charSequence = ViewFinder.$(owner.containerView, R.id.current_wifi_ssid).getText();
      if (charSequence != null)
      {
        String str = charSequence.toString().trim();
        // A blank or whitespace-only SSID counts as no network picked.
        if ((str != null) && (!str.equals("")))
        {
          WifiPasswordUI owner = this.owner;
          owner.password = ((EditText)ViewFinder.$(owner.containerView, R.id.edit_password).get()).getText().toString().trim();
          SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true);
          // The WifiEntry comes from the btn_next tag set by showWifi. If that tag is null,
          // configAndConnectSoundDevice runs only onHide and no session starts.
          DiscoveryAndConnection.getInstance().configAndConnectSoundDevice((WifiConnectHelper.WifiEntry)ViewFinder.$(owner.containerView, R.id.btn_next).getTag(), owner.password);
          return;
        }
      }
      RootScreen.getInstance().showToast(R.string.please_select_a_network, true);
    }
  }
