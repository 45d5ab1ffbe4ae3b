/*
 * Click handler with an empty body; DialogMenu sets it on its root view, so that view takes clicks
 * without any action.
 */
package com.music.channel.menu;

import android.view.View;

class DialogEmptyClickListener implements View.OnClickListener {

    final DialogMenu owner;

    DialogEmptyClickListener(DialogMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
