package com.music.channel.upgrade;

import android.content.DialogInterface;

/**
 * Confirming only closes the dialog; the upgrade page stays shown.
 */
class CancelDialogListener implements DialogInterface.OnClickListener{

	final UpgradeCancelClickListener	outer;

	CancelDialogListener(UpgradeCancelClickListener paramUpgradeCancelClickListener) {
		this.outer = paramUpgradeCancelClickListener;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
