/*
 * Dialog button handler that dismisses the dialog and then finishes the MiSoundActivity it was
 * built with.
 */
package com.music.channel;

import android.content.DialogInterface;

class DismissAndFinishClickListener implements DialogInterface.OnClickListener
{
    final MiSoundActivity activity;

    DismissAndFinishClickListener(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.finish();
    }
}
