/*
 * Dialog button handler for OldVersionCheckTask: on confirm it asks the system to uninstall the
 * old package, then finishes the activity and ends this app's process.
 */
package com.music.channel;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UninstallClickListener implements DialogInterface.OnClickListener
{
    final OldVersionCheckTask task;

    UninstallClickListener(OldVersionCheckTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Ask to uninstall the old package, then quit
        Uri packageUri = Uri.parse("package:com.xiaomi.sound4");
        Intent uninstallIntent = new Intent("android.intent.action.DELETE", packageUri);
        task.activity.startActivity(uninstallIntent);
        task.activity.finish();
        // The uninstall screen has already been requested; killProcess and System.exit both end
        // this process right after.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
