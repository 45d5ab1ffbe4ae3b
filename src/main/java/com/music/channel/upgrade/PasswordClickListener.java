/*
 * Opens a password dialog through a hidden gesture of repeated taps; the entered text is checked
 * by PasswordConfirmListener.
 */
package com.music.channel.upgrade;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class PasswordClickListener implements View.OnClickListener {
    final UpgradeHelper owner;
    
    PasswordClickListener(UpgradeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onClick(View v) {
        // Count quick successive taps; the tenth one opens the password prompt
        this.owner.handler.removeMessages(3);
        // Each tap cancels and re-posts message 3 with a 500 ms delay, so that message fires only
        // once the taps pause for half a second.
        this.owner.handler.sendEmptyMessageDelayed(3, 500);
        this.owner.retryCount++;
        // Only a count of exactly 10 opens the dialog, so more taps without a reset of retryCount
        // do not open it again.
        if (this.owner.retryCount == 10) {
            final EditText inputServer = new EditText(this.owner.context);
            new AlertDialog.Builder(this.owner.context).setCancelable(false).setTitle("请输入密码").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setPositiveButton("确定", new PasswordConfirmListener(this, inputServer)).setNegativeButton("取消", null).show();
        }
    }
}
