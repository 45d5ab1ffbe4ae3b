/*
 * Turns the soft keyboard's Done action in the owner's text field into a click on the owner's
 * confirm button. It returns true only for Done, so every other editor action is reported as
 * unhandled.
 */
package com.music.channel.menu;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ConfirmOnDoneListener implements TextView.OnEditorActionListener {
    final RenameChannelMenu owner;

    ConfirmOnDoneListener(RenameChannelMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewFinder.find(owner.rootView, R.id.btn_confirm).performClick();
            handled = true;
        }
        return handled;
    }
}
