/*
 * Handles confirmation of the add-share-device dialog: reads the trimmed account and password
 * typed into the dialog view and asks MiSoundManager to add the chosen storage, with
 * AddShareStorageCallback receiving the reply.
 */
package com.music.channel.ui.library;

import android.content.DialogInterface;
import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class AddShareDeviceListener implements DialogInterface.OnClickListener {
	final DeviceChooseListener chooser;
	final View dialogView;
	final int position;
	
	AddShareDeviceListener(DeviceChooseListener chooser, View dialogView, int position) {
		this.chooser = chooser;
		this.dialogView = dialogView;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String account = ViewFinder.$(dialogView, R.id.share_storage_account_name).getText().toString().trim();
		String password = ViewFinder.$(dialogView, R.id.share_storage_password).getText().toString().trim();
		// rawNames holds the undecoded title rather than the decoded name shown to the user, so
		// the manager receives the value exactly as the scan reported it.
		MiSoundManager.getInstance().addShareStorage(this.chooser.rawNames[this.position], account, password, new AddShareStorageCallback(this));
	}
}
