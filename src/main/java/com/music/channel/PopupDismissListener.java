/*
 * Clears the activity's popup field on dismissal, so later close paths find no popup to dismiss
 * again.
 */
package com.music.channel;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final MiSoundActivity activity;

    PopupDismissListener(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    public void onDismiss()
    {
        activity.popupWindow = null;
    }
}
