/*
 * Makes the keyboard's Next action on the password field click btn_next, then toggles the soft
 * keyboard with HIDE_NOT_ALWAYS.
 */
package com.music.channel.wifisetup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class PasswordEditorActionListener implements TextView.OnEditorActionListener
  {
    final WifiPasswordUI owner;

    PasswordEditorActionListener(WifiPasswordUI owner)
    {
      this.owner = owner;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
      // Only IME_ACTION_NEXT is consumed; returning false leaves every other action to the field's
      // default handling.
      if (actionId == EditorInfo.IME_ACTION_NEXT)
      {
    	  ViewFinder.$(owner.containerView, R.id.btn_next).performClick();
        ((InputMethodManager)this.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
      }
      return false;
    }
  }
