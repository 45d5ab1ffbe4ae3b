/*
 * Turns the custom network-enable and network-disable broadcasts into empty messages 3 and 4 on
 * the activity's handler and logs each one.
 */
package com.music.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 网络连接发生变化事件接收器。
 */
class NetworkStateReceiver extends BroadcastReceiver {
	// == member variables ==
	final MiSoundActivity activity;
	// == class constructors & destructor ==
	NetworkStateReceiver(MiSoundActivity activity) {
		this.activity = activity;
	}
	// == functions / implements ==
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent, or any action other than these two, is ignored.
		if (intent != null) {
			String action = intent.getAction();
			if ("ACTION_network_enable".equals(action)) {
				// 网络连接有效
				activity.handler.removeMessages(3);
				activity.handler.sendEmptyMessage(3);
				Log.i(MiSoundActivity.logTag, "==================================ACTION_NETWORK_ENABLE");
			} else if ("ACTION_network_disable".equals(action)) {
				// 网络连接断开
				activity.handler.removeMessages(4);
				activity.handler.sendEmptyMessage(4);
				Log.i(MiSoundActivity.logTag, "==================================ACTION_NETWORK_DISABLE");
			}
		}
	}
}
