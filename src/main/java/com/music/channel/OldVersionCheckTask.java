/*
 * Checks whether a service of an older package is running and, if so, shows a warning dialog whose
 * only button leads to uninstalling it. The scan stops at the first match, so at most one dialog
 * appears per run.
 */
package com.music.channel;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

class OldVersionCheckTask implements Runnable
{
    final MiSoundActivity activity;

    OldVersionCheckTask(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Look for a running service of the old package
        ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null)
        {
            // The list holds at most 100 services, so a match beyond that count is not seen.
            List<RunningServiceInfo> runningService = mActivityManager.getRunningServices(100);
            for (Iterator iterator1 = runningService.iterator(); iterator1.hasNext(); )
            {
                if (((RunningServiceInfo) iterator1.next()).service.getPackageName().equals("com.xiaomi.sound4"))
                {
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.setMessage("检测到较老版本的\"示例音箱\"正在运行,请将其卸载后重试.");
                    dialog.setTitle(R.string.warning);
                    // Together with the next call, this keeps back presses and outside touches
                    // from closing the dialog, leaving UninstallClickListener's button.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.confirm), new UninstallClickListener(this));
                    // If show() throws, the exception is dropped and no warning appears.
                    try
                    {
                        dialog.show();
                    }
                    catch (Exception e)
                    {

                    }
                    break;
                }
            }
        }
    }
}
