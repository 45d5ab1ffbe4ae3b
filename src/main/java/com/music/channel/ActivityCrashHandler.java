/*
 * Handles an uncaught exception by handing it, the failing thread and this handler to a newly
 * started CrashDialogThread, so each exception starts its own thread.
 */
package com.music.channel;

import android.os.Looper;

class ActivityCrashHandler implements Thread.UncaughtExceptionHandler {
	// == member variables ==
	final MiSoundActivity activity;
	private Thread thread;
	Looper looper;
	// == class constructors & destructor ==
	ActivityCrashHandler(MiSoundActivity activity) {
		this.activity = activity;
		this.thread = null;
		this.looper = null;
	}
	// == functions / implements ==
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		this.thread = new CrashDialogThread(this, ex, thread);
		this.thread.start();
	}
}
