/*
 * Toggles whether edit_password shows its text, using the btn_show_password selected state as the
 * current mode.
 */
package com.music.channel.wifisetup;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ShowPasswordClickListener implements View.OnClickListener
  {
    final WifiPasswordUI owner;

    ShowPasswordClickListener(WifiPasswordUI owner)
    {
      this.owner = owner;
    }

    public void onClick(View view)
    {
      EditText editText = (EditText)ViewFinder.$(owner.containerView, R.id.edit_password).get();
      // Selected means the text is shown: a click masks it with PasswordTransformationMethod.
      // Unselected switches to HideReturnsTransformationMethod, which shows the characters.
      if(ViewFinder.$(owner.containerView, R.id.btn_show_password).isSelected())
      {
    	  ViewFinder.$(owner.containerView, R.id.btn_show_password).setSelected(false);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
      else
      {
    	  ViewFinder.$(owner.containerView, R.id.btn_show_password).setSelected(true);
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      }
    }
  }
