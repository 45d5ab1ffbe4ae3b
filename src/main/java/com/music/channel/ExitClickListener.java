/*
 * Dialog button handler for MainHandler's disconnect alert; it finishes the activity held by that
 * handler.
 */
package com.music.channel;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener
{
    final MainHandler mainHandler;

    ExitClickListener(MainHandler mainHandler)
    {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        mainHandler.activity.finish();
    }
}
