/*
 * Toggles the btn_save_password selected state and keeps WifiPasswordUI.passwordSaved equal to it.
 * notifyConnectSuccess later reads that flag to store or remove the network's password.
 */
package com.music.channel.wifisetup;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SavePasswordClickListener implements View.OnClickListener
  {
    final WifiPasswordUI owner;

    SavePasswordClickListener(WifiPasswordUI owner)
    {
      this.owner = owner;
    }

    public void onClick(View view)
    {
      if(ViewFinder.$(owner.containerView, R.id.btn_save_password).isSelected())
      {
    	  ViewFinder.$(owner.containerView, R.id.btn_save_password).setSelected(false);
        this.owner.passwordSaved = false;
        return;
      }
      ViewFinder.$(owner.containerView, R.id.btn_save_password).setSelected(true);
      this.owner.passwordSaved = true;
    }
  }
