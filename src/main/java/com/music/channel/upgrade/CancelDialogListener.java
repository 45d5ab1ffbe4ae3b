/*
 * Handles the confirm button of the warning that UpgradeCancelClickListener shows; pressing it
 * only lets the dialog close.
 */
package com.music.channel.upgrade;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{

	final UpgradeCancelClickListener	outer;

	CancelDialogListener(UpgradeCancelClickListener outer) {
		this.outer = outer;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
