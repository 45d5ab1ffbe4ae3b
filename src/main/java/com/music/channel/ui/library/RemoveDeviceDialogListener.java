/*
 * Removes the share storage at a given path when the dialog button this listener is attached to is
 * pressed; RemoveDeviceCallback then reloads the devices.
 */
package com.music.channel.ui.library;

import android.content.DialogInterface;

import com.music.channel.MiSoundManager;

class RemoveDeviceDialogListener implements DialogInterface.OnClickListener {
	
	final DeviceItemLongClickListener owner;
	
	final String path;
	
	RemoveDeviceDialogListener(DeviceItemLongClickListener owner, final String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not checked, so any button wired to this listener starts the
		// removal.
		MiSoundManager.getInstance().removeShareStorage(path, new RemoveDeviceCallback(this));
	}
}
