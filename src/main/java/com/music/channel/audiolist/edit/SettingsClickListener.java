/*
 * Opens a system settings screen from the page's activity, choosing the settings action by
 * platform level.
 */
package com.music.channel.audiolist.edit;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class SettingsClickListener 
implements 
View.OnClickListener{
	
	@Override
	public void onClick(View view) {
		// API level 11 or later opens ACTION_SETTINGS; level 10 and below opens
		// ACTION_WIRELESS_SETTINGS.
		if (Build.VERSION.SDK_INT > 10) {
			adapter.activity.startActivity(
					new Intent(android
							.provider.Settings.ACTION_SETTINGS));
		} else {
			adapter.activity.startActivity(
					new Intent(android
							.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
	
	final ChannelListPage adapter;
	SettingsClickListener(ChannelListPage adapter) {
		this.adapter = adapter;
	}
}
