/*
 * Stand-in for the native crash reporter the service starts first thing in onCreate: the real one
 * hooks native signal handlers through a JNI library that can't be had. This one installs nothing.
 */
package com.tool.crash;

import android.content.Context;

public class NativeCrashReport {

    /** Would start watching for native crashes of this process; the stand-in does nothing. */
    public void startCrashReport(Context context) {
    }
}
