/*
 * Click listener that keeps the DeleteDialogMenu passed at construction and receives view clicks
 * in onClick.
 */
package com.music.channel.menu;

import android.view.View;

class OwnerClickListener implements android.view.View.OnClickListener
{

    final DeleteDialogMenu owner;

    OwnerClickListener(DeleteDialogMenu deletedialogmenu)
    {
        super();
        owner = deletedialogmenu;
    }

    public void onClick(View view)
    {
    }
}
