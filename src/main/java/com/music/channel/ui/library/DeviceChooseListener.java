/*
 * Reacts to picking a found device: opens a dialog showing its name with account and password
 * fields, and AddShareDeviceListener handles that dialog's confirm button for the same position.
 */
package com.music.channel.ui.library;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class DeviceChooseListener implements DialogInterface.OnClickListener {
	final ShowFoundDevicesTask task;
	/**
	 * names holds the decoded titles for display and rawNames the original titles sent to the
	 * manager; both are indexed by the position in the chooser list.
	 */
	final String[] names;
	final String[] rawNames;
	
	DeviceChooseListener(ShowFoundDevicesTask task, String[] names, String[] values) {
		this.task = task;
		this.names = names;
		this.rawNames = values;
	}
	
	@Override
	public void onClick(DialogInterface dialog, final int position) {
		View view = View.inflate(task.callback.listener.page.context, R.layout.add_share_device_dialog, null);
		ViewFinder.$(view, R.id.share_storage_name).setText(this.names[position]);
		new AlertDialog.
			Builder(task.callback.listener.page.context).
			setTitle("添加共享设备").
			setView(view).
			setNegativeButton("确定", new AddShareDeviceListener(this, view, position)).
			show();
	}
}
