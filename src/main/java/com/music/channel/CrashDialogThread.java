package com.music.channel;

import android.app.AlertDialog;
import android.os.Looper;

/**
 * Shows a send/cancel dialog for an uncaught error on its own looper thread. Either button ends
 * the process.
 */
class CrashDialogThread extends Thread {
	CrashDialogThread(ActivityCrashHandler reporter, Throwable error, Thread thread)
	{
		this.reporter = reporter;
		this.error = error;
		this.thread = thread;
	}

	public void run() {
		// The dialog needs its own looper because this thread is not the UI thread.
		Looper.prepare();
		// Stored so that both click listeners can quit this looper.
		reporter.looper = Looper.myLooper();

		AlertDialog dialog = new AlertDialog.Builder(this.reporter.activity)
				.create();
		dialog.setMessage(this.reporter.activity
				.getString(R.string.send_error_report_or_not));
		dialog.setTitle(R.string.prompt);
		dialog.setCanceledOnTouchOutside(false);
		// -1 and -2 are the positive and negative button ids.
		dialog.setButton(-1,
				this.reporter.activity.getString(R.string.send_error_report),
				new SendReportListener(this));
		dialog.setButton(-2,
				this.reporter.activity.getString(R.string.cancel),
				new CancelClickListener(this));
		// If show fails, no button can be pressed, so the process ends here.
		try {
			dialog.show();
		} catch (Exception e) {
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}
		// Blocks until a listener quits the looper.
		Looper.loop();
	}

	final Throwable error;
	final ActivityCrashHandler reporter;
	final Thread thread;
}
