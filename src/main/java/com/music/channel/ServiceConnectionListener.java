/*
 * Bridges MiSoundManager service-state callbacks to the activity's UI thread: a connection shows
 * the connected UI, and a disconnection logs and schedules a rebind.
 */
package com.music.channel;

import android.util.Log;

class ServiceConnectionListener implements MiSoundManager.ServiceStateListener
{
	final MiSoundActivity activity;

	ServiceConnectionListener(MiSoundActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onServiceConnected()
	{
		this.activity.runOnUiThread(new ConnectedUiRunnable(this));
	}

	@Override
	public void onServiceDisconnected()
	{
		Log.i(MiSoundActivity.TAG, "===========================onServiceDisconnected()");
		this.activity.runOnUiThread(new BindServiceRunnable(this));
	}
	
}
