/*
 * Closes the activity's popup when its close view is clicked, first removing pending message 2,
 * which would otherwise try to close the same popup later.
 */
package com.music.channel;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener
{
    final MiSoundActivity activity;

    DialogCloseClickListener(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.handler.removeMessages(2);
        if (activity.popupWindow != null)
        {
            if (activity.popupWindow.isShowing())
            {
                activity.popupWindow.dismiss();
            }
            activity.popupWindow = null;
        }
    }
}
