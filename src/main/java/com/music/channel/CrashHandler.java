package com.music.channel;

import android.os.Process;
import android.util.Log;

/**
 * The service's handler of uncaught exceptions: logs the error, then hands it on to the handler
 * that was installed before the service replaced it, or ends the process when there was none.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    final MiSoundService service;

    CrashHandler(MiSoundService service) {
        this.service = service;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(MiSoundService.TAG, "MiSoundService uncaughtException==================thread=" + thread.getName(), ex);
        if (service.previousHandler != null) {
            service.previousHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
