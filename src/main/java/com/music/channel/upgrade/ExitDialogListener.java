package com.music.channel.upgrade;

import android.content.DialogInterface;

/**
 * Confirming only closes the dialog; the progress page stays.
 */
class ExitDialogListener implements DialogInterface.OnClickListener{

	final UpgradeProgressUI	outer;

	ExitDialogListener(UpgradeProgressUI paramUpgradeProgressUI) {
		this.outer = paramUpgradeProgressUI;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
