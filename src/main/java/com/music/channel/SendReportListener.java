/*
 * Handles the send button of CrashDialogThread's dialog. It prints the error and hands the thread
 * and error to MailSender with a logging callback, then quits the dialog looper, finishes the
 * activity and kills the process.
 */
package com.music.channel;

import android.content.DialogInterface;
import android.os.Process;

import com.music.channel.utils.MailSender;

class SendReportListener implements DialogInterface.OnClickListener {
	final CrashDialogThread dialogThread;

	SendReportListener(CrashDialogThread dialogThread) {
		this.dialogThread = dialogThread;
	}

	public void onClick(DialogInterface arg1, int arg2) {
	    this.dialogThread.error.printStackTrace();
	    MailSender.sendUncaughtExceptionMail(this.dialogThread.reporter.activity, this.dialogThread.thread, this.dialogThread.error, new MailResultCallback(this));
	    // These are the same shutdown steps as CancelClickListener, run after the mail request.
	    if (this.dialogThread.reporter.looper != null) {
	        this.dialogThread.reporter.looper.quit();
	    }
	    this.dialogThread.reporter.looper = null;
        this.dialogThread.reporter.activity.finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
	}

}
