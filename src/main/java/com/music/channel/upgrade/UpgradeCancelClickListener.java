/*
 * Back button of the upgrade progress page. Instead of leaving, it shows a non-cancelable warning
 * with a fixed message and one confirm button, handled by CancelDialogListener.
 */
package com.music.channel.upgrade;

import android.app.AlertDialog;
import android.view.View;

import com.music.channel.R;

class UpgradeCancelClickListener implements View.OnClickListener{
	final UpgradeProgressUI	outer;

	UpgradeCancelClickListener(UpgradeProgressUI outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		new AlertDialog.Builder(this.outer.context).setCancelable(false).setMessage("系统正在升级,请不要退出!").setTitle(R.string.prompt).setPositiveButton(R.string.confirm, new CancelDialogListener(this)).show();
	}
}
