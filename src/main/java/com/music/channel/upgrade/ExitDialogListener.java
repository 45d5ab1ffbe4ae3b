/*
 * Handles the confirm button of the back-key warning in UpgradeProgressUI; it only lets the dialog
 * close.
 */
package com.music.channel.upgrade;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener{

	final UpgradeProgressUI	outer;

	ExitDialogListener(UpgradeProgressUI outer) {
		this.outer = outer;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
