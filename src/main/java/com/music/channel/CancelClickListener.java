/*
 * Handles the cancel button of CrashDialogThread's dialog. It prints the stored error, quits the
 * looper that thread put on the reporter so its Looper.loop returns, finishes the activity and
 * ends the process.
 */
package com.music.channel;

import android.content.DialogInterface;
import android.os.Process;

class CancelClickListener implements DialogInterface.OnClickListener {
	final CrashDialogThread dialogThread;

	CancelClickListener(CrashDialogThread dialogThread) {
		this.dialogThread = dialogThread;
	}

	public void onClick(DialogInterface arg1, int arg2) {
        this.dialogThread.error.printStackTrace();
        if (this.dialogThread.reporter.looper != null) {
            this.dialogThread.reporter.looper.quit();
        }
        this.dialogThread.reporter.looper = null;
        this.dialogThread.reporter.activity.finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
	}
}
