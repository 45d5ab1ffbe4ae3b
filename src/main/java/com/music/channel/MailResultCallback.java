/*
 * Mail result listener for crash reports that only logs whether sending succeeded; the outcome
 * changes nothing else.
 */
package com.music.channel;

import android.util.Log;

import com.music.channel.utils.MailSender;

class MailResultCallback implements MailSender.MailResultListener {
	final SendReportListener listener;

	MailResultCallback(SendReportListener listener) {
		this.listener = listener;
	}

	public void onResult(boolean success) {
		Log.i(MiSoundActivity.TAG,
				"MiSoundActivity=====================send UncaughtException Mail: "
						+ success);

	}
}
